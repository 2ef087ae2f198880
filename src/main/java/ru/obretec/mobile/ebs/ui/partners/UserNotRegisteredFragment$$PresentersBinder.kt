/*
 * Links UserNotRegisteredFragment to Moxy: one PresenterField reports the fragment's presenter
 * field, builds the presenter through the fragment's providePresenter, and writes the presenter
 * Moxy keeps back into that field.
 */
package ru.obretec.mobile.ebs.ui.partners

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter

class `UserNotRegisteredFragment$$PresentersBinder` : moxy.PresenterBinder<UserNotRegisteredFragment>() {

    inner class PresenterBinder : PresenterField<UserNotRegisteredFragment>(
        "presenter",
        null,
        UserNotRegisteredPresenter::class.java
    ) {
        override fun bind(target: UserNotRegisteredFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserNotRegisteredPresenter
        }

        /**
         * Moxy calls this only when it holds no presenter for this field yet; otherwise the kept
         * one goes straight to bind.
         */
        override fun providePresenter(delegateProvider: UserNotRegisteredFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UserNotRegisteredFragment>> =
        mutableListOf<PresenterField<in UserNotRegisteredFragment>>().apply {
            add(PresenterBinder())
        }
}
