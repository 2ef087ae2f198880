package ru.obretec.mobile.ebs.presentation.pin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching PinCodeInputPresenter.
 */
class `PinCodeInputPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PinCodeInputView$$State`()
}
