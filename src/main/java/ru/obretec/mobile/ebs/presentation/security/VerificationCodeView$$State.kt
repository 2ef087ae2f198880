/*
 * Carries the presenter's calls to the verification code screen: each method builds a command,
 * lets viewCommands.beforeApply queue it by its strategy, returns if no view is attached, and
 * otherwise calls every view and then afterApply. Loading, code state and the error calls keep
 * only their newest command for replay; the mismatch and saved messages run once and leave the
 * queue.
 */
package ru.obretec.mobile.ebs.presentation.security

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `VerificationCodeView$$State` : MvpViewState<VerificationCodeView>(), VerificationCodeView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs even with no view attached, so the command is queued for replay; the
        // early return skips only the live call and afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun showCodeState(isEnabled: Boolean) {
        // The flag is captured in the command, so a replay shows the last state sent, for example
        // true after a successful save.
        val command = ShowCodeStateCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCodeState(isEnabled) }
        viewCommands.afterApply(command)
    }

    override fun showCodeMismatch() {
        val command = ShowCodeMismatchCommand()
        // With no view attached the command stays queued and runs once on the next attach;
        // afterApply drops it only after views have seen it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCodeMismatch() }
        viewCommands.afterApply(command)
    }

    override fun showCodeSaved() {
        val command = ShowCodeSavedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCodeSaved() }
        viewCommands.afterApply(command)
    }

    /**
     * All nine arguments, callbacks included, are stored in the command, so a replay keeps the
     * retry action the presenter passed.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show are commands of different kinds, so one of each is kept; an error followed by
     * a hide replays both in that order, leaving the error hidden.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<VerificationCodeView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: VerificationCodeView) {
            viewState.showLoading()
        }
    }

    inner class ShowCodeStateCommand internal constructor(val isEnabled: Boolean) :
        ViewCommand<VerificationCodeView>("showCodeState", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: VerificationCodeView) {
            viewState.showCodeState(isEnabled)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once applied, so a recreated view does not show
     * the mismatch again.
     */
    inner class ShowCodeMismatchCommand internal constructor() :
        ViewCommand<VerificationCodeView>("showCodeMismatch", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: VerificationCodeView) {
            viewState.showCodeMismatch()
        }
    }

    inner class ShowCodeSavedCommand internal constructor() :
        ViewCommand<VerificationCodeView>("showCodeSaved", OneExecutionStateStrategy::class.java) {
        /**
         * Applied to a view at most once per call, either live or on the first attach after it.
         */
        override fun apply(viewState: VerificationCodeView) {
            viewState.showCodeSaved()
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<VerificationCodeView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: VerificationCodeView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<VerificationCodeView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: VerificationCodeView) {
            viewState.hideErrorInfo()
        }
    }
}
