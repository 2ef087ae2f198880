/*
 * Sits between SelfRegBioStartTakePassportPresenter and its screen: that presenter's
 * ViewStateProvider returns a new instance of this class. Every view method queues its inner
 * command through viewCommands.beforeApply. When views is non-empty, it then forwards the call to
 * each attached view and calls afterApply. Because every command is under AddToEndSingleStrategy,
 * a repeated call replaces its earlier command instead of piling up.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `SelfRegBioStartTakePassportView$$State` : MvpViewState<SelfRegBioStartTakePassportView>(), SelfRegBioStartTakePassportView {

    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        // Queued even while no view is attached. With AddToEndSingleStrategy, calling
        // setSelfRegResultCode(1, a) and then (2, b) leaves only the second command, so a view
        // attaching later sees result code 2 with intent b.
        viewCommands.beforeApply(command)

        // No attached view: the command already sits in the queue, and afterApply is a no-op for
        // AddToEndSingleStrategy, so returning early loses nothing.
        if (hasNotView()) return

        views.forEach { view -> view.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        // The command keeps both nullable callbacks, so a later view that replays it wires its
        // dialog buttons to the same lambdas the caller passed.
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // All nine arguments are stored so a replay rebuilds the same error screen. A newer
        // showErrorInfo replaces this command, while hideErrorInfo is queued beside it rather than
        // removing it.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetSelfRegResultCodeCommand internal constructor(val resultCode: Int, val intent: Intent?) :
        ViewCommand<SelfRegBioStartTakePassportView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioStartTakePassportView) {
            viewState.setSelfRegResultCode(resultCode, intent)
        }
    }

    inner class ShowSkipAlertDialogCommand internal constructor(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioStartTakePassportView>("showSkipAlertDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioStartTakePassportView) {
            viewState.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<SelfRegBioStartTakePassportView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue is replayed to a view that attaches; the parameter is the view
         * even though it is named viewState.
         */
        override fun apply(viewState: SelfRegBioStartTakePassportView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<SelfRegBioStartTakePassportView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SelfRegBioStartTakePassportView) {
            viewState.hideErrorInfo()
        }
    }
}
