/*
 * Moxy binder for AuthRegistrationFragment. Moxy reads its single PresenterField, uses
 * providePresenter to have the fragment's createPresenter build a presenter when none is held, and
 * gives the held presenter to bind.
 */
package ru.obretec.mobile.ebs.ui.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationPresenter

class `AuthRegistrationFragment$$PresentersBinder` : moxy.PresenterBinder<AuthRegistrationFragment>() {

    inner class PresenterBinder : PresenterField<AuthRegistrationFragment>(
        "presenter",
        null,
        AuthRegistrationPresenter::class.java
    ) {
        override fun bind(target: AuthRegistrationFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if the held presenter has another type.
            target.presenter = presenter as AuthRegistrationPresenter
        }

        override fun providePresenter(delegateProvider: AuthRegistrationFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    /**
     * Returns a new one-element mutable list on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in AuthRegistrationFragment>> =
        mutableListOf<PresenterField<in AuthRegistrationFragment>>().apply {
            add(PresenterBinder())
        }
}
