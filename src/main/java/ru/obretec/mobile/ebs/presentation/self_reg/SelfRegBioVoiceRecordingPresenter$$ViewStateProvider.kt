package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh SelfRegBioVoiceRecordingView$$State for SelfRegBioVoiceRecordingPresenter.
 */
class `SelfRegBioVoiceRecordingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBioVoiceRecordingView$$State`()
}
