package ru.obretec.mobile.ebs.ui.errorInfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Queues view calls so that views attaching later replay them in order.
 */
class `ErrorFragmentView$$State` : MvpViewState<ErrorFragmentView>(), ErrorFragmentView {

    override fun hideErrorInfo() {
        val cmd = HideErrorInfoCommand()
        // Queued before the view check, so the call still reaches a view that attaches later.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(cmd)
    }

    override fun showErrorInfo(
        info: ErrorInfo, log: ExceptionLog?, firstAction: (() -> Unit)?, secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?, fourthAction: (() -> Unit)?, cancelable: Boolean, position: Int,
        lastAction: (() -> Unit)?
    ) {
        val cmd = ShowErrorInfoCommand(
            info, log, firstAction, secondAction, thirdAction, fourthAction,
            cancelable, position, lastAction
        )
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach {
            it.showErrorInfo(
                info, log, firstAction, secondAction, thirdAction,
                fourthAction, cancelable, position, lastAction
            )
        }
        // Reached only when a view is attached.
        viewCommands.afterApply(cmd)

    }

    /**
     * AddToEndSingleStrategy drops an earlier queued hide command, keeping only the latest one at
     * the end.
     */
    inner class HideErrorInfoCommand : ViewCommand<ErrorFragmentView>(
        "hideErrorInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewTarget: ErrorFragmentView) {
            viewTarget.hideErrorInfo()
        }
    }

    /**
     * Keeps all nine arguments, lambdas included, so a replay repeats the exact call. An earlier
     * show command is dropped.
     */
    inner class ShowErrorInfoCommand(
        val info: ErrorInfo,
        val log: ExceptionLog?,
        val firstAction: (() -> Unit)?,
        val secondAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val fourthAction: (() -> Unit)?,
        val cancelable: Boolean,
        val position: Int,
        val lastAction: (() -> Unit)?
    ) : ViewCommand<ErrorFragmentView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewTarget: ErrorFragmentView) {
            viewTarget.showErrorInfo(
                info, log, firstAction, secondAction, thirdAction,
                fourthAction, cancelable, position, lastAction
            )
        }
    }
}
