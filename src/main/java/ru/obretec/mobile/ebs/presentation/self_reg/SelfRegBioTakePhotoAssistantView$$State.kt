/*
 * Records each call made on the take-photo assistant screen as a Moxy command and forwards it to
 * every attached view, so a view that attaches later or is recreated gets the kept commands
 * replayed. Every override follows the same order: build the command, hand it to
 * viewCommands.beforeApply so the strategy can queue it, stop if no view is attached, call the
 * same method on each view, then call afterApply. The inner command classes capture the arguments
 * and repeat the call through apply. Most use AddToEndSingleStrategy, which keeps only the latest
 * command of each type; takePhoto and showSkipAlertDialog use OneExecutionStateStrategy and are
 * delivered once.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoPromptStyle
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view, while
 * views holds whichever views are attached at that moment.
 */
class `SelfRegBioTakePhotoAssistantView$$State` : MvpViewState<SelfRegBioTakePhotoAssistantView>(),
                                              SelfRegBioTakePhotoAssistantView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs before the view check so the command is queued even with no view
        // attached; under AddToEndSingleStrategy an earlier ShowLoaderCommand is removed first, so
        // two calls leave one entry.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here and the queued command is delivered when a view
        // attaches; afterApply is skipped in that case, so a one-shot command stays pending until
        // then.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; there can be more than one, and the check
        // above has already ruled out an empty set.
        views.forEach {
            it.showLoader()
        }

        // afterApply lets the strategy drop commands that must not outlive delivery; an
        // AddToEndSingleStrategy command stays queued for later replays.
        viewCommands.afterApply(command)
    }

    override fun updateLog(message: String) {
        // Example: updateLog("a") then updateLog("b") with no view attached leaves only the "b"
        // command queued, so a view attaching later sees just the latest message.
        val command =
            UpdateLogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateLog(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPrompt(title: String, message: String, cancelable: Boolean) {
        val command =
            ShowPromptCommand(title, message, cancelable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPrompt(title, message, cancelable)
        }

        viewCommands.afterApply(command)
    }

    override fun setPromptStyle(promptStyle: PhotoPromptStyle) {
        val command =
            SetPromptStyleCommand(promptStyle)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPromptStyle(promptStyle)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The path is delivered once: if no view is attached the command waits, is applied to the next
     * view that attaches and is then removed, so recreating the view does not take the photo
     * again.
     */
    override fun takePhoto(photoPath: String) {
        val command =
            TakePhotoCommand(photoPath)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.takePhoto(photoPath)
        }

        viewCommands.afterApply(command)
    }

    override fun initCamera() {
        val command =
            InitCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initCamera()
        }

        viewCommands.afterApply(command)
    }

    override fun showInitAnimation() {
        val command =
            ShowInitAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInitAnimation()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The interface supplies the defaults true and false, and they are already resolved when this
     * override runs, so the command stores and replays the actual values.
     */
    override fun setInitialState(initialEnabled: Boolean, initialVisible: Boolean) {
        val command =
            SetInitialStateCommand(initialEnabled, initialVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setInitialState(initialEnabled, initialVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setTitle(title: CharSequence) {
        val command =
            SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showRetakeAnimation() {
        val command =
            ShowRetakeAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRetakeAnimation()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null Uri is stored and replayed as null; the command is kept, so a recreated view returns
     * to the taken state with the same Uri.
     */
    override fun setPhotoHasBeenTakenState(photoUri: Uri?) {
        val command =
            SetPhotoHasBeenTakenStateCommand(photoUri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPhotoHasBeenTakenState(photoUri)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command =
            ShowSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The callbacks live in the command until it is delivered; the dialog is requested once,
     * either now or on the next attach, and not again when the view is recreated.
     */
    override fun showSkipAlertDialog(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        val command =
            ShowSkipAlertDialogCommand(onConfirm, onCancel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSkipAlertDialog(onConfirm, onCancel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept like the other state commands, so the latest result code and Intent are applied again
     * to each view that attaches, and a later call replaces the earlier one.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setSelfRegResultCode(resultCode, intent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All nine arguments, including callbacks and textButtonTextRes, are stored in the command and
     * replayed unchanged to a recreated view.
     */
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
        // A second showErrorInfo removes the first from the queue, so only the newest error is
        // replayed.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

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

    override fun hideErrorInfo() {
        // HideErrorInfoCommand is a different type from ShowErrorInfoCommand, so both stay queued
        // and replay in call order: show then hide leaves the error hidden, but show, hide, show
        // gives the queue hide, show, because the newer show moves to the end, and the error ends
        // up shown.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideErrorInfo()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is a tag naming the method; the second picks the strategy
     * that decides how the command sits in the queue.
     */
    inner class ShowLoaderCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showLoader()
        }
    }

    inner class UpdateLogCommand(val message: String) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "updateLog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.updateLog(message)
        }
    }

    inner class ShowPromptCommand(val title: String, val message: String, val cancelable: Boolean) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showPrompt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showPrompt(title, message, cancelable)
        }
    }

    /**
     * The property is named style while the state method calls it promptStyle; apply passes it by
     * position, so the names need not match.
     */
    inner class SetPromptStyleCommand(val style: PhotoPromptStyle) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "setPromptStyle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.setPromptStyle(style)
        }
    }

    /**
     * OneExecutionStateStrategy takes the command out of the queue once it has been applied,
     * unlike the AddToEndSingleStrategy commands around it.
     */
    inner class TakePhotoCommand(val photoPath: String) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "takePhoto",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.takePhoto(photoPath)
        }
    }

    inner class InitCameraCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "initCamera",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.initCamera()
        }
    }

    inner class ShowInitAnimationCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showInitAnimation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showInitAnimation()
        }
    }

    inner class SetInitialStateCommand(val initialEnabled: Boolean, val initialVisible: Boolean) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "setInitialState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.setInitialState(initialEnabled, initialVisible)
        }
    }

    inner class SetTitleCommand(val title: CharSequence) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.setTitle(title)
        }
    }

    inner class ShowRetakeAnimationCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showRetakeAnimation",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showRetakeAnimation()
        }
    }

    inner class SetPhotoHasBeenTakenStateCommand(val photoUri: Uri?) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "setPhotoHasBeenTakenState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.setPhotoHasBeenTakenState(photoUri)
        }
    }

    inner class ShowSuccessCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showSuccess",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showSuccess()
        }
    }

    /**
     * Also one-shot, so the stored callbacks leave the queue after the dialog has been requested
     * once.
     */
    inner class ShowSkipAlertDialogCommand(val onConfirm: (() -> Unit)?, val onCancel: (() -> Unit)?) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showSkipAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showSkipAlertDialog(onConfirm, onCancel)
        }
    }

    inner class SetSelfRegResultCodeCommand(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "setSelfRegResultCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.setSelfRegResultCode(resultCode, intent)
        }
    }

    /**
     * The properties mirror showErrorInfo's parameters one for one, in the same order that apply
     * passes them back.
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
        val retryAction: (() -> Unit)?,
    ) :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "showErrorInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.showErrorInfo(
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

    inner class HideErrorInfoCommand :
        ViewCommand<SelfRegBioTakePhotoAssistantView>(
            "hideErrorInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewCommand: SelfRegBioTakePhotoAssistantView) {
            viewCommand.hideErrorInfo()
        }
    }
}
