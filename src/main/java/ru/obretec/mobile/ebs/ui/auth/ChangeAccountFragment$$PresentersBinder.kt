/*
 * Moxy binder for ChangeAccountFragment. When no presenter is kept under the "presenter" tag,
 * providePresenter returns the instance Dagger already put into the fragment, and bind writes the
 * chosen presenter back into that field.
 */
package ru.obretec.mobile.ebs.ui.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.auth.ChangeAccountPresenter

class `ChangeAccountFragment$$PresentersBinder` : moxy.PresenterBinder<ChangeAccountFragment>() {

    inner class PresenterBinder : PresenterField<ChangeAccountFragment>(
        "presenter",
        null,
        ChangeAccountPresenter::class.java
    ) {
        override fun bind(target: ChangeAccountFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangeAccountPresenter
        }

        /**
         * This returns the injected field, so injection has to happen before Moxy calls it.
         */
        override fun providePresenter(delegateProvider: ChangeAccountFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ChangeAccountFragment>> =
        mutableListOf<PresenterField<in ChangeAccountFragment>>().apply {
            add(PresenterBinder())
        }
}
