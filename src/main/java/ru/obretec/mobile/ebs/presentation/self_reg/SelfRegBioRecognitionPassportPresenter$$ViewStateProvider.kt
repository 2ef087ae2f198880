/*
 * Ties SelfRegBioRecognitionPassportPresenter to the view state that queues and replays its view
 * commands.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh SelfRegBioRecognitionPassportView$$State for SelfRegBioRecognitionPassportPresenter.
 */
class `SelfRegBioRecognitionPassportPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state with an empty command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBioRecognitionPassportView$$State`()
}
