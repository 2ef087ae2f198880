/*
 * Moxy view state for the help answer screen. Each method wraps its arguments in a command, hands
 * it to the queue with beforeApply, returns if no view is attached, otherwise calls every attached
 * view and then afterApply. That order keeps the queue complete whether or not a view is present.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `HelpAnswerDetailsView$$State` : MvpViewState<HelpAnswerDetailsView>(), HelpAnswerDetailsView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed on attach.
        viewCommands.beforeApply(command)

        // Returns with the command only queued, and afterApply is skipped.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // Tells the strategy the command has reached the current views.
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
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<HelpAnswerDetailsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpAnswerDetailsView) {
            // Replays with the stored callbacks, so a view attached later gets the same retry and
            // button actions.
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * This tag differs from showErrorInfo's, so under AddToEndSingleStrategy a hide replaces only
     * an earlier hide. Both can stay queued, and whichever was called last sits at the end,
     * deciding what a reattached view shows.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<HelpAnswerDetailsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: HelpAnswerDetailsView) {
            viewState.hideErrorInfo()
        }
    }
}
