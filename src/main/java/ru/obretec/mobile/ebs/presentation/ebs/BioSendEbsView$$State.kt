/*
 * Turns every call on the send screen into a Moxy command, queues it and passes it to all attached
 * views, so a view that attaches later catches up from the queue. Most commands use
 * AddToEndSingleStrategy: a new call replaces the queued command of its class and moves it to the
 * end. Replay therefore gives the latest of each call, in the order of those latest calls.
 * playSuccessAnimation uses OneExecutionStateStrategy instead, so it is not replayed after it has
 * run. Each method keeps the same order: queue, check for a view, deliver, then afterApply.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by their strategies are replayed to views attached later.
 */
class `BioSendEbsView$$State` : MvpViewState<BioSendEbsView>(), BioSendEbsView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // Runs before the view check so the call is kept even when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and the command stays queued until a view attaches.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // Under AddToEndSingleStrategy this leaves the command queued for later replays.
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // A queued ShowErrorInfoCommand is left in place. After showErrorInfo then hideErrorInfo,
        // a new view replays both and ends with the error hidden.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    override fun showDemoResult(isFound: Boolean) {
        // isFound is captured in the command. For example, showDemoResult(true) then
        // showDemoResult(false) leaves only the false command to replay.
        val command = ShowDemoResultCommand(isFound)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showDemoResult(isFound) }
        viewCommands.afterApply(command)
    }

    override fun showSending() {
        // showSending and hideSending are different classes, so both can be queued. Replay runs
        // them in the order of their latest calls, so calling showSending after hideSending moves
        // it to the end.
        val command = ShowSendingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSending() }
        viewCommands.afterApply(command)
    }

    override fun showFailure() {
        // A later showSuccess does not remove a queued showFailure, or the reverse. Both replay in
        // the order of their latest calls.
        val command = ShowFailureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showFailure() }
        viewCommands.afterApply(command)
    }

    override fun showSuccess(isFound: Boolean) {
        val command = ShowSuccessCommand(isFound)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSuccess(isFound) }
        viewCommands.afterApply(command)
    }

    override fun hideSending() {
        val command = HideSendingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideSending() }
        viewCommands.afterApply(command)
    }

    override fun hideActions() {
        val command = HideActionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideActions() }
        viewCommands.afterApply(command)
    }

    override fun playSuccessAnimation(isSuccess: Boolean) {
        // This command is queued here and removed again in afterApply, so attached views run it
        // once and later attaches never see it. With no view attached, it waits in the queue and
        // is dropped after its first replay.
        val command = PlaySuccessAnimationCommand(isSuccess)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.playSuccessAnimation(isSuccess) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<BioSendEbsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<BioSendEbsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.hideErrorInfo()
        }
    }

    inner class ShowDemoResultCommand internal constructor(val isFound: Boolean) :
        ViewCommand<BioSendEbsView>("showDemoResult", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showDemoResult(isFound)
        }
    }

    inner class ShowSendingCommand internal constructor() :
        ViewCommand<BioSendEbsView>("showSending", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showSending()
        }
    }

    inner class ShowFailureCommand internal constructor() :
        ViewCommand<BioSendEbsView>("showFailure", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showFailure()
        }
    }

    inner class ShowSuccessCommand internal constructor(val isFound: Boolean) :
        ViewCommand<BioSendEbsView>("showSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.showSuccess(isFound)
        }
    }

    inner class HideSendingCommand internal constructor() :
        ViewCommand<BioSendEbsView>("hideSending", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.hideSending()
        }
    }

    inner class HideActionsCommand internal constructor() :
        ViewCommand<BioSendEbsView>("hideActions", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            viewState.hideActions()
        }
    }

    inner class PlaySuccessAnimationCommand internal constructor(val isSuccess: Boolean) :
        ViewCommand<BioSendEbsView>("playSuccessAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: BioSendEbsView) {
            // Gets isSuccess exactly as passed to the call.
            viewState.playSuccessAnimation(isSuccess)
        }
    }
}
