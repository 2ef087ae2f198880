/*
 * Sits between the passport-recognition presenter and its view, covering the base
 * self-registration calls plus the icon tint and torch. Every method queues its command, returns
 * early when no view is attached, and otherwise calls the views and then the strategy's
 * afterApply. Five commands use AddToEndSingleStrategy and are replayed to each newly attached
 * view; only the skip dialog uses OneExecutionStateStrategy, so it runs once and then leaves the
 * queue.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records each command before forwarding it to the attached views; a view that attaches later gets
 * the stored commands replayed according to each command's strategy.
 */
class `SelfRegBioRecognitionPassportView$$State` : MvpViewState<SelfRegBioRecognitionPassportView>(), SelfRegBioRecognitionPassportView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Drops any older ShowErrorInfoCommand but not a HideErrorInfoCommand, since matching is
        // by class.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which matters only for the skip dialog; for the other
        // commands it changes nothing.
        if (hasNotView()) return

        views.forEach { it.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        // show then hide leaves both queued, so a view attached later shows the error and then
        // hides it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        // With no view attached, the dialog command stays queued until the next view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        // OneExecutionStateStrategy removes the command here, so the dialog is not shown again
        // when the view re-attaches.
        viewCommands.afterApply(command)
    }

    override fun setIconTintActive(active: Boolean) {
        val command = SetIconTintActiveCommand(active)
        // Only the last tint is kept: setIconTintActive(true) then setIconTintActive(false)
        // replays just false.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setIconTintActive(active) }
        viewCommands.afterApply(command)
    }

    override fun setTorchEnabled(isChecked: Boolean) {
        val command = SetTorchEnabledCommand(isChecked)
        // The latest torch state is replayed, so a re-attached view is told the same isChecked
        // value.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setTorchEnabled(isChecked) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorInfoCommand(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) : ViewCommand<SelfRegBioRecognitionPassportView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Runs on each replay with the arguments captured at call time, including the lambdas.
         */
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * Carries no data; replaying it simply calls hideErrorInfo on the view.
     */
    inner class HideErrorInfoCommand() : ViewCommand<SelfRegBioRecognitionPassportView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.hideErrorInfo()
        }
    }

    inner class SetSelfRegResultCodeCommand(val resultCode: Int, val intent: Intent?) : ViewCommand<SelfRegBioRecognitionPassportView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.setSelfRegResultCode(resultCode, intent)
        }
    }

    /**
     * When it is replayed to a view that attaches later, the strategy drops it afterwards, so
     * further attaches do not show the dialog again.
     */
    inner class ShowSkipAlertDialogCommand(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) : ViewCommand<SelfRegBioRecognitionPassportView>("showSkipAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class SetIconTintActiveCommand(val active: Boolean) : ViewCommand<SelfRegBioRecognitionPassportView>("setIconTintActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.setIconTintActive(active)
        }
    }

    inner class SetTorchEnabledCommand(val isChecked: Boolean) : ViewCommand<SelfRegBioRecognitionPassportView>("setTorchEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelfRegBioRecognitionPassportView) {
            view.setTorchEnabled(isChecked)
        }
    }
}

