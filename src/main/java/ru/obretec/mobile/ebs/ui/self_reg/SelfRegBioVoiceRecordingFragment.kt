/*
 * Turns the presenter's commands into the voice-recording screen. The presenter sets the stepper,
 * animates the numbers slider and its background, and decides which of the start, rerecord and
 * send buttons are shown. Taps only call the presenter, which answers through setStep,
 * startVoiceRecording, nextNumber, sendOrRerecording and the other view methods. The buttons
 * change only in response to those calls. Lifecycle hooks tell the presenter when the screen is
 * resumed, paused or left, and the presenter decides whether back is allowed.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentBioVoiceRecordingEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * The voice recording: in each step the user reads the numbers aloud as they slide by, then
 * records the step again or sends it. The stepper shows the steps done. Pausing the screen
 * stops the recording; leaving it drops the samples of the unfinished steps.
 */
class SelfRegBioVoiceRecordingFragment :
    SelfRegFragment<SelfRegBioVoiceRecordingView>(),
    SelfRegBioVoiceRecordingView,
    ILoggedFragmentScreen {

    companion object {
        fun newInstance() = SelfRegBioVoiceRecordingFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioVoiceRecordingPresenter

    private val viewBinding by viewBinding(FragmentBioVoiceRecordingEbsBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_voice_recording_ebs

    override val appbar: AppbarSelfRegWidget
        get() = viewBinding.appbar

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    /**
     * This logged screen reports to its presenter.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): SelfRegBioVoiceRecordingPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioVoiceRecordingPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            startButton.setOnClickListener { presenter.startRecording() }
            rerecordButton.setOnClickListener { presenter.rerecordVoiceRecording() }
            sendButton.setOnClickListener {
                // The loader replaces the send button's content at once. sendOrRerecording and
                // showSuccessSend restore it with showContent.
                sendButton.showLoading()
                presenter.submitRecording()
            }
        }
        // init runs after the listeners are set and again on every initViews call.
        presenter.init()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        presenter.onScreenResumed()
    }

    override fun onPause() {
        // The presenter hears about the pause before super.onPause. SelfRegFragment.onPause then
        // also calls cancelSelfReg on the same presenter.
        presenter.onScreenPaused()
        super.onPause()
    }

    /**
     * Back works only while the presenter allows it; leaving drops the unfinished samples.
     */
    override fun onBackPressed() {
        if (!presenter.isBackEnabled()) return
        // The presenter is told before the base class handles back. When back is disabled, neither
        // call runs.
        presenter.onLeaveScreen()
        super.onBackPressed()
    }

    override fun startVoiceRecording() {
        // With false, all three buttons are hidden for the duration of the recording.
        showRecordingControls(false)
        viewBinding.stepper.startAnimation()
    }

    override fun recordingOnProgress() {
        showRecordingControls(false)
        viewBinding.sliderBackgroundAnimation.playAnimation()
    }

    override fun prepareNumbersSlider() = with(viewBinding.numbersSlider) {
        // resetSlide runs with its default arguments, unlike resetNumbersSliderToStartPosition,
        // which asks for the animated reset.
        resetSlide()
        startArrayColorAnimation()
    }

    override fun nextNumber() = viewBinding.numbersSlider.slideToNext()

    override fun resetNumbersSliderToStartPosition() = with(viewBinding.numbersSlider) {
        // Running slider animations are cancelled before the animated return to the start
        // position.
        cancelAnimations()
        resetSlide(animated = true)
    }

    override fun endNumbersSliding() {
        viewBinding.numbersSlider.cancelAnimations()
        viewBinding.sliderBackgroundAnimation.cancelAnimation()
    }

    override fun resetProgress() = viewBinding.stepper.reset()

    /**
     * The step is recorded: it can be recorded again or sent.
     */
    override fun sendOrRerecording(step: VoiceRecordingStep) {
        endNumbersSliding()
        viewBinding.stepper.complete()
        viewBinding.startButton.isVisible = false
        // showContent undoes the loading state that a send tap set, so the send button of a step
        // that was recorded again shows its content.
        viewBinding.sendButton.showContent()
        viewBinding.rerecordButton.isVisible = true
        viewBinding.sendButton.isVisible = true
    }

    override fun setStep(step: VoiceRecordingStep) {
        // stepOrder counts from 1 and the stepper counts from 0, so step order 2 selects stepper
        // index 1.
        viewBinding.stepper.setStep(step.stepOrder - 1)
        showRecordingControls(true)
    }

    override fun setProgressbarVisible(isProgressbarVisible: Boolean) {
        viewBinding.progressBar.isVisible = isProgressbarVisible
    }

    override fun showSuccessSend() {
        viewBinding.sendButton.showContent()
        viewBinding.rerecordButton.isVisible = false
        viewBinding.sendButton.isVisible = false
    }

    override fun showThirdSuccessAndCompleteVote(onComplete: () -> Unit) {
        viewBinding.progressBar.isVisible = true
        // onComplete is handed to the progress bar's success display, and this fragment never
        // calls it itself.
        viewBinding.progressBar.showSuccess(getString(R.string.bio_record_ebs__progress_bar_success), onComplete)
    }

    /**
     * Before a step only the start button is shown; while recording none of the buttons.
     */
    private fun showRecordingControls(beforeStep: Boolean) = with(viewBinding) {
        // Rerecord and send are hidden in both cases; only sendOrRerecording shows them.
        startButton.isVisible = beforeStep
        rerecordButton.isVisible = false
        sendButton.isVisible = false
    }
}
