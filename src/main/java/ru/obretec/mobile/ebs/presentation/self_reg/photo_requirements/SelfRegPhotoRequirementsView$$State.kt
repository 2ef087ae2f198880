/*
 * Records each call to SelfRegPhotoRequirementsView as a command in Moxy's view-state queue and
 * passes it on at once to every attached view. Each method builds its command and lets the
 * command's strategy update the queue through beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on each view and then runs afterApply. The queue
 * outlives the views, so a view that attaches later gets the kept commands replayed through their
 * apply methods. The skip dialog is one-shot, while the error and result-code commands keep only
 * their latest call.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `SelfRegPhotoRequirementsView$$State` : MvpViewState<SelfRegPhotoRequirementsView>(),
    SelfRegPhotoRequirementsView {

    /**
     * With OneExecutionStateStrategy the command is appended before delivery and removed after it,
     * so the dialog is shown once; with no view attached, the early return leaves it queued until
     * the next attach.
     */
    override fun showSkipAlertDialog(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(onConfirm, onCancel)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue in whatever shape
        // beforeApply left it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSkipAlertDialog(onConfirm, onCancel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from that of showErrorInfo, so it does not drop the stored error: after
     * showErrorInfo then hideErrorInfo the queue holds both in that order, and a reattached view
     * shows the error and then hides it.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorInfo()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        val command = ShowErrorInfoCommand(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes,
                retryAction
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * intent may be null and is stored as it is.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelfRegResultCode(resultCode, intent)
        }

        viewCommands.afterApply(command)
    }



    inner class ShowSkipAlertDialogCommand(
        val onConfirm: (() -> Unit)?,
        val onCancel: (() -> Unit)?
    ) : ViewCommand<SelfRegPhotoRequirementsView>(
        "showSkipAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SelfRegPhotoRequirementsView) {
            view.showSkipAlertDialog(onConfirm, onCancel)
        }
    }

    inner class HideErrorInfoCommand : ViewCommand<SelfRegPhotoRequirementsView>(
        "hideErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegPhotoRequirementsView) {
            view.hideErrorInfo()
        }
    }


    /**
     * With AddToEndSingleStrategy, a second result code drops the command of the first, so only
     * the latest code and intent are replayed.
     */
    inner class SetSelfRegResultCodeCommand(
        val resultCode: Int,
        val intent: Intent?
    ) : ViewCommand<SelfRegPhotoRequirementsView>(
        "setSelfRegResultCode", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegPhotoRequirementsView) {
            view.setSelfRegResultCode(resultCode, intent)
        }
    }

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
    ) : ViewCommand<SelfRegPhotoRequirementsView>(
        "showErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegPhotoRequirementsView) {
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

}
