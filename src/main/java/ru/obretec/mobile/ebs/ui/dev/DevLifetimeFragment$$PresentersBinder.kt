/*
 * Registers DevLifetimeFragment's presenter with Moxy under "presenter". A missing presenter is
 * created by the fragment's createPresenter, and bind writes it, cast to DevLifetimePresenter,
 * into the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter

class `DevLifetimeFragment$$PresentersBinder` : moxy.PresenterBinder<DevLifetimeFragment>() {

    inner class PresenterBinder : PresenterField<DevLifetimeFragment>(
        "presenter",
        null,
        DevLifetimePresenter::class.java
    ) {
        override fun bind(target: DevLifetimeFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of another class.
            target.presenter = presenter as DevLifetimePresenter
        }

        override fun providePresenter(delegateProvider: DevLifetimeFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevLifetimeFragment>> =
        mutableListOf<PresenterField<in DevLifetimeFragment>>().apply {
            add(PresenterBinder())
        }
}
