/*
 * Moxy presenter binder for OrganizationDeepLinkCheckerFragment. Moxy asks getPresenterFields for
 * the fragment's presenter fields, calls providePresenter when it needs a new presenter, and calls
 * bind to put the presenter it holds into the fragment's presenter field.
 */
package ru.obretec.mobile.ebs.ui.organization_deeplink_checker

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter

class `OrganizationDeepLinkCheckerFragment$$PresentersBinder` : moxy.PresenterBinder<OrganizationDeepLinkCheckerFragment>() {

    inner class PresenterBinder : PresenterField<OrganizationDeepLinkCheckerFragment>(
        "presenter",
        null,
        OrganizationDeepLinkCheckerPresenter::class.java
    ) {
        override fun bind(target: OrganizationDeepLinkCheckerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies any other presenter type.
            target.presenter = presenter as OrganizationDeepLinkCheckerPresenter
        }

        override fun providePresenter(delegateProvider: OrganizationDeepLinkCheckerFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrganizationDeepLinkCheckerFragment>> =
        mutableListOf<PresenterField<in OrganizationDeepLinkCheckerFragment>>().apply {
            add(PresenterBinder())
        }
}
