/*
 * Queues and forwards the security settings screen's view calls. Each AppSettingsView method
 * builds a ViewCommand, registers it with viewCommands, and then calls the same method on every
 * attached view. All three commands use AddToEndSingleStrategy, so the queue holds at most the
 * latest command of each kind. A view attached later is brought up to date by replaying them.
 */
package ru.obretec.mobile.ebs.presentation.app_settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `AppSettingsView$$State` : MvpViewState<AppSettingsView>(), AppSettingsView {

    override fun changeAdditionalSecurityVisibility(changeAdditionalSecurityVisibility: Boolean) {
        // The flag is stored in the command, so a view that attaches after the presenter's
        // subscription has emitted still gets the last value. For example, emissions of true then
        // false leave only the false command queued.
        val command = ChangeAdditionalSecurityVisibilityCommand(changeAdditionalSecurityVisibility)
        viewCommands.beforeApply(command)

        // With no attached view, the command stays queued for a later view and afterApply is
        // skipped.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeAdditionalSecurityVisibility(changeAdditionalSecurityVisibility)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeAdditionalSecurityVisibilityCommand(val changeAdditionalSecurityVisibility: Boolean) : ViewCommand<AppSettingsView>("changeAdditionalSecurityVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppSettingsView) {
            view.changeAdditionalSecurityVisibility(changeAdditionalSecurityVisibility)
        }
    }

    /**
     * Hiding is tracked apart from ShowErrorInfoCommand, so it does not remove a queued error
     * display. On replay, both are applied in the order they were last issued.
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

    inner class HideErrorInfoCommand : ViewCommand<AppSettingsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppSettingsView) {
            view.hideErrorInfo()
        }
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
        // Every argument, including the callbacks and textButtonTextRes, is held in the command so
        // that a replay rebuilds the same error display.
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

        if (hasNotView()) {
            return
        }

        for (view in views) {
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

        viewCommands.afterApply(command)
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
    ) : ViewCommand<AppSettingsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppSettingsView) {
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
