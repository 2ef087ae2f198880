/*
 * Declares the calls a presenter makes on the voice-recording screen. Its strategy annotations
 * decide how Moxy's view state keeps each call for replay.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * Applies to every method below without its own annotation: the latest call of each is kept in
 * history and replayed on attach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SelfRegBioVoiceRecordingView : SelfRegBaseView {

    fun startVoiceRecording()
    fun showSuccessSend()
    fun sendOrRerecording(step: VoiceRecordingStep)
    fun setStep(step: VoiceRecordingStep)
    fun setProgressbarVisible(isProgressbarVisible: Boolean)
    fun prepareNumbersSlider()
    fun recordingOnProgress()
    fun nextNumber()
    fun resetProgress()
    fun resetNumbersSliderToStartPosition()
    fun endNumbersSliding()
    fun showThirdSuccessAndCompleteVote(onComplete: () -> Unit)

    /**
     * Overrides the interface-wide strategy: issuing this call through the view state clears all
     * stored history. The empty default body means implementations need not react; the history
     * reset is the effect.
     */
    @StateStrategyType(value = SingleStateStrategy::class)
    fun resetViewState() {
        // for view state
    }
}
