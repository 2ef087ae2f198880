package ru.obretec.mobile.ebs.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `ChangeAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state with an empty command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AuthView$$State`()
}
