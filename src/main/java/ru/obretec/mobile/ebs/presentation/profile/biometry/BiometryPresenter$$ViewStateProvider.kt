package ru.obretec.mobile.ebs.presentation.profile.biometry

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching BiometryPresenter.
 */
class `BiometryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BiometryView$$State`()
}
