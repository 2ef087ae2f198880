/*
 * Moxy binding for AuthEbsActivity. providePresenter calls createPresenter, which builds an
 * AuthEbsPresenter from the verification component for the activity's input. bind stores it in the
 * presenter field that onCreate later uses to start the flow.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter

class `AuthEbsActivity$$PresentersBinder` : moxy.PresenterBinder<AuthEbsActivity>() {

    inner class PresenterBinder : PresenterField<AuthEbsActivity>(
        "presenter",
        null,
        AuthEbsPresenter::class.java
    ) {
        override fun bind(target: AuthEbsActivity, presenter: MvpPresenter<*>) {
            // createPresenter is declared to return AuthEbsPresenter, so the cast holds for the
            // presenters it creates.
            target.presenter = presenter as AuthEbsPresenter
        }

        override fun providePresenter(delegateProvider: AuthEbsActivity): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AuthEbsActivity>> =
        mutableListOf<PresenterField<in AuthEbsActivity>>().apply {
            add(PresenterBinder())
        }
}
