/*
 * Moxy view state for the self-registration activity. Each call to hideErrorInfo or showErrorInfo
 * is wrapped in a command and handed to the command queue. The command is then passed to every
 * attached view and marked applied. Both commands use the add-to-end-single strategy under
 * different tags. The queue therefore keeps at most one of each, and a view attached later gets
 * them back in the order they last ran.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `SelfRegActivityView$$State` : MvpViewState<SelfRegActivityView>(),
    SelfRegActivityView {


    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        // The queue is updated before the views are checked, so a call made while no view is
        // attached is still kept for replay.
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
        // The callbacks are held in the command, so a view attached later gets the same lambdas.
        // For example, show, hide, show leaves the queue as hide then the second show, and replay
        // ends with the error visible.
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





    inner class HideErrorInfoCommand : ViewCommand<SelfRegActivityView>(
        "hideErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegActivityView) {
            view.hideErrorInfo()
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
    ) : ViewCommand<SelfRegActivityView>(
        "showErrorInfo", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SelfRegActivityView) {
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
