/*
 * Maps the photo assistant presenter to its view-state class; each getViewState call constructs a
 * new state object with its own empty queue.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh SelfRegBioTakePhotoAssistantView$$State for SelfRegBioTakePhotoAssistantPresenter.
 */
class `SelfRegBioTakePhotoAssistantPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBioTakePhotoAssistantView$$State`()
}
