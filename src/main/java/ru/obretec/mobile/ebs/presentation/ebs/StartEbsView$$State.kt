/*
 * Each method wraps its arguments in a command, queues it with viewCommands.beforeApply, returns
 * while no view is attached, and otherwise calls every attached view before afterApply.
 * showErrorInfo, hideErrorInfo and the two loading methods keep the latest command of each kind
 * for replay. onPermissionsNeeded is delivered once and then dropped. The queue is what a view
 * attached later receives.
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
class `StartEbsView$$State` : MvpViewState<StartEbsView>(), StartEbsView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is queued before the view check, so an error reported by StartEbsPresenter
        // while no view is attached is shown on the next attach.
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

    /**
     * StartEbsPresenter calls onShowLoading on subscribe and onHideLoading in doFinally. Both stay
     * queued in the order of their last calls, so a view attached after the checks end replays
     * show then hide, while one attached mid-check gets only onShowLoading.
     */
    override fun onShowLoading() {
        val command = OnShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onShowLoading() }
        viewCommands.afterApply(command)
    }

    override fun onHideLoading() {
        val command = OnHideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onHideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * StartEbsPresenter calls this from onFirstViewAttach. With OneExecutionStateStrategy the
     * command is dropped after delivery, so a recreated view does not ask for the permissions
     * again; with no view attached it waits for the next attach.
     */
    override fun onPermissionsNeeded() {
        val command = OnPermissionsNeededCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPermissionsNeeded() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<StartEbsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the error with its captured arguments, including the button callbacks built by
         * StartEbsPresenter.
         */
        override fun apply(viewState: StartEbsView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<StartEbsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartEbsView) {
            viewState.hideErrorInfo()
        }
    }

    inner class OnShowLoadingCommand internal constructor() :
        ViewCommand<StartEbsView>("onShowLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartEbsView) {
            viewState.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand internal constructor() :
        ViewCommand<StartEbsView>("onHideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StartEbsView) {
            viewState.onHideLoading()
        }
    }

    inner class OnPermissionsNeededCommand internal constructor() :
        ViewCommand<StartEbsView>("onPermissionsNeeded", OneExecutionStateStrategy::class.java) {
        /**
         * Applied when a view attaches while the permission request is still pending.
         */
        override fun apply(viewState: StartEbsView) {
            viewState.onPermissionsNeeded()
        }
    }
}
