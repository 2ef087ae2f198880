package ru.obretec.mobile.ebs.presentation.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new ContactSupportViewState for this presenter.
 */
class ContactSupportPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ContactSupportViewState()
}
