/*
 * Records each call a presenter makes on the voice-recording self-registration screen, so that a
 * view attaching later can be brought to the same state. Each override wraps its arguments in an
 * inner command and passes it to viewCommands.beforeApply, which lets the command's strategy edit
 * the stored history. If no view is attached, the override returns at that point. Otherwise it
 * forwards the same call to every attached view and then calls afterApply. Each inner command only
 * keeps its arguments and repeats the call in apply, which Moxy runs when a view attaches. The
 * strategy class each command passes decides how long it stays in history.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.ebs.VoiceRecordingStep
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Implements the view interface, so the presenter can call these methods whether or not a view is
 * attached. MvpViewState supplies views, viewCommands and hasNotView.
 */
class `SelfRegBioVoiceRecordingView$$State` : MvpViewState<SelfRegBioVoiceRecordingView>(), SelfRegBioVoiceRecordingView {

    override fun startVoiceRecording() {
        val command = StartVoiceRecordingCommand()
        // Runs before the view check, so the command enters history even when no view is attached,
        // and a view attaching later still receives it.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here and afterApply is skipped, so the command
        // stays in history untouched until a view attaches.
        if (hasNotView()) return

        views.forEach { it.startVoiceRecording() }
        // Runs only after every attached view has handled the call. For the one-time strategy used
        // by the skip dialog, this is where the command leaves history.
        viewCommands.afterApply(command)
    }

    override fun showSuccessSend() {
        val command = ShowSuccessSendCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSuccessSend() }
        viewCommands.afterApply(command)
    }

    override fun sendOrRerecording(step: VoiceRecordingStep) {
        // The step is stored in the command so the same value can be replayed to a view that
        // attaches later.
        val command = SendOrRerecordingCommand(step = step)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.sendOrRerecording(step) }
        viewCommands.afterApply(command)
    }

    override fun setStep(step: VoiceRecordingStep) {
        // Under AddToEndSingleStrategy a newer SetStepCommand replaces the older one. For example,
        // setStep(A) followed by setStep(B) leaves only SetStepCommand(B), so a reattached view is
        // set straight to B.
        val command = SetStepCommand(step = step)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setStep(step) }
        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(onSkip: (() -> Unit)?, onCancel: (() -> Unit)?) {
        // Both callbacks are captured in the command and kept while it sits in history, so a view
        // attaching later gets the same handlers.
        val command = ShowSkipAlertDialogCommand(onSkip = onSkip, onCancel = onCancel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSkipAlertDialog(onSkip, onCancel) }
        // With OneExecutionStateStrategy, afterApply removes the command once it has reached the
        // views. The dialog is therefore shown once and not again on reattach. If no view was
        // attached it stays queued and is shown to the next view.
        viewCommands.afterApply(command)
    }

    override fun setProgressbarVisible(isProgressbarVisible: Boolean) {
        // Only the latest visibility value survives in history. For example, true followed by
        // false replays only false to a reattached view.
        val command = SetProgressbarVisibleCommand(isProgressbarVisible = isProgressbarVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setProgressbarVisible(isProgressbarVisible) }
        viewCommands.afterApply(command)
    }

    override fun resetViewState() {
        // Unlike the other commands, this one uses SingleStateStrategy. Its beforeApply clears all
        // stored commands and keeps just this one, so a view attaching afterwards replays only the
        // reset.
        val command = ResetViewStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.resetViewState() }
        viewCommands.afterApply(command)
    }

    override fun prepareNumbersSlider() {
        val command = PrepareNumbersSliderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.prepareNumbersSlider() }
        viewCommands.afterApply(command)
    }

    override fun recordingOnProgress() {
        val command = RecordingOnProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.recordingOnProgress() }
        viewCommands.afterApply(command)
    }

    override fun nextNumber() {
        // Repeated calls keep a single NextNumberCommand in history. If nextNumber is called three
        // times, a reattached view replays it once, advancing one number rather than three.
        val command = NextNumberCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.nextNumber() }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    override fun resetProgress() {
        val command = ResetProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.resetProgress() }
        viewCommands.afterApply(command)
    }

    override fun resetNumbersSliderToStartPosition() {
        val command = ResetNumbersSliderToStartPositionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.resetNumbersSliderToStartPosition() }
        viewCommands.afterApply(command)
    }

    override fun endNumbersSliding() {
        val command = EndNumbersSlidingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.endNumbersSliding() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // All nine arguments, including every callback and the button text resource, are copied
        // into the command, so a replay rebuilds the same error display with the same handlers.
        val command = ShowErrorInfoCommand(
            errorInfo = errorInfo,
            exceptionLog = exceptionLog,
            action = action,
            secondaryButtonAction = secondaryButtonAction,
            thirdAction = thirdAction,
            textButtonAction = textButtonAction,
            forceShowTextButton = forceShowTextButton,
            textButtonTextRes = textButtonTextRes,
            retryAction = retryAction
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Each attached view receives the arguments in the same order that
        // ShowErrorInfoCommand.apply uses for replay.
        views.forEach {
            it.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showThirdSuccessAndCompleteVote(onComplete: () -> Unit) {
        // The completion callback stays in history until another call of this kind replaces it.
        // Because the strategy replays on each attach, a view attaching later is handed the same
        // callback again.
        val command = ShowThirdSuccessAndCompleteVoteCommand(onComplete = onComplete)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showThirdSuccessAndCompleteVote(onComplete) }
        viewCommands.afterApply(command)
    }

    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        // Stores the result code and the possibly null intent as given, so replay hands a later
        // view the same pair.
        val command = SetSelfRegResultCodeCommand(resultCode = resultCode, intent = intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag passed to ViewCommand matches the interface method name. AddToEndSingleStrategy
     * keeps only the newest command of this class, at the end of the history.
     */
    inner class SetStepCommand(val step: VoiceRecordingStep) :
        ViewCommand<SelfRegBioVoiceRecordingView>("setStep", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.setStep(step = step)
        }
    }

    /**
     * Carries no arguments, so a replay repeats the call exactly as first made.
     */
    inner class NextNumberCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>("nextNumber", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.nextNumber()
        }
    }

    inner class PrepareNumbersSliderCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>("prepareNumbersSlider", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.prepareNumbersSlider()
        }
    }

    /**
     * Under AddToEndSingleStrategy this reset stays in history and is replayed on each attach
     * until a newer command of the same class replaces it.
     */
    inner class ResetNumbersSliderToStartPositionCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "resetNumbersSliderToStartPosition",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.resetNumbersSliderToStartPosition()
        }
    }

    inner class EndNumbersSlidingCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "endNumbersSliding",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.endNumbersSliding()
        }
    }

    inner class ResetProgressCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>("resetProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.resetProgress()
        }
    }

    inner class ShowSuccessSendCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "showSuccessSend",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.showSuccessSend()
        }
    }

    /**
     * Keeps the flag so the progress bar's last requested visibility is restored when a view
     * attaches.
     */
    inner class SetProgressbarVisibleCommand(val isProgressbarVisible: Boolean) :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "setProgressbarVisible",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.setProgressbarVisible(isProgressbarVisible)
        }
    }

    inner class StartVoiceRecordingCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "startVoiceRecording",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.startVoiceRecording()
        }
    }

    inner class RecordingOnProgressCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "recordingOnProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.recordingOnProgress()
        }
    }

    /**
     * Stores the step in the same way as SetStepCommand. It is kept separately in history because
     * the strategy matches commands by class.
     */
    inner class SendOrRerecordingCommand(val step: VoiceRecordingStep) :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "sendOrRerecording",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.sendOrRerecording(step)
        }
    }

    inner class ShowThirdSuccessAndCompleteVoteCommand(val onComplete: () -> Unit) :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "showThirdSuccessAndCompleteVote",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.showThirdSuccessAndCompleteVote(onComplete)
        }
    }

    /**
     * The strategy class given here decides how beforeApply treats history: SingleStateStrategy
     * clears it and keeps only this command.
     */
    inner class ResetViewStateCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "resetViewState",
            SingleStateStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.resetViewState()
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until it has run once on a view, so it is
     * never replayed a second time.
     */
    inner class ShowSkipAlertDialogCommand(val onSkip: (() -> Unit)?, val onCancel: (() -> Unit)?) :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "showSkipAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.showSkipAlertDialog(onSkip, onCancel)
        }
    }

    inner class SetSelfRegResultCodeCommand(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "setSelfRegResultCode",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.setSelfRegResultCode(resultCode, intent)
        }
    }

    /**
     * Each field mirrors one parameter of showErrorInfo. Apply passes them back in the same order.
     */
    inner class ShowErrorInfoCommand(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val action: (() -> Unit)?,
        val secondaryButtonAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val forceShowTextButton: Boolean,
        val textButtonTextRes: Int,
        val retryAction: (() -> Unit)?
    ) : ViewCommand<SelfRegBioVoiceRecordingView>(
        "showErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.showErrorInfo(
                errorInfo,
                exceptionLog,
                action,
                secondaryButtonAction,
                thirdAction,
                textButtonAction,
                forceShowTextButton,
                textButtonTextRes,
                retryAction
            )
        }
    }

    /**
     * Uses the same strategy as ShowErrorInfoCommand but is a separate class, so both can sit in
     * history and replay in the order they were recorded.
     */
    inner class HideErrorInfoCommand :
        ViewCommand<SelfRegBioVoiceRecordingView>(
            "hideErrorInfo",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: SelfRegBioVoiceRecordingView) {
            view.hideErrorInfo()
        }
    }
}
