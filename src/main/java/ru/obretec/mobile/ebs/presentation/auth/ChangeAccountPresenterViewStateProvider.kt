package ru.obretec.mobile.ebs.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class ChangeAccountPresenterViewStateProvider : ViewStateProvider() {

    /**
     * Each call returns a new AuthViewState, so queued commands are never shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AuthViewState()
}
