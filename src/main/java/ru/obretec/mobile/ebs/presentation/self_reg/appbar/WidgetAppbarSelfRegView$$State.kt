/*
 * Proxies the app bar widget's view calls for Moxy. Each method wraps its arguments in a command,
 * gives it to viewCommands, then calls the attached views and reports delivery. The error commands
 * keep only their latest copy, while title commands pile up and replay in order.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.appbar

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `WidgetAppbarSelfRegView$$State` : MvpViewState<WidgetAppbarSelfRegView>(), WidgetAppbarSelfRegView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // The command keeps every argument, callbacks included, so a view attached later gets the
        // same call with the same actions.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is stored before the view check, so the call is not lost while no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached, the command waits in the queue and afterApply is not reached.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // This runs only after every view has received the call, so the strategy can settle the
        // stored command.
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * setTitle uses AddToEndStrategy, so every call is appended. If two titles are set while
     * detached, both are replayed in order and the second one ends up shown.
     */
    override fun setTitle(title: CharSequence) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTitle(title) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<WidgetAppbarSelfRegView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: WidgetAppbarSelfRegView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    /**
     * HideErrorInfoCommand uses the same AddToEndSingleStrategy as ShowErrorInfoCommand but is a
     * different class, so a stored show and a stored hide can both remain. Replay order decides
     * which one is visible.
     */
    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<WidgetAppbarSelfRegView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: WidgetAppbarSelfRegView) {
            viewState.hideErrorInfo()
        }
    }

    inner class SetTitleCommand internal constructor(val title: CharSequence) :
        ViewCommand<WidgetAppbarSelfRegView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(viewState: WidgetAppbarSelfRegView) {
            viewState.setTitle(title)
        }
    }
}
