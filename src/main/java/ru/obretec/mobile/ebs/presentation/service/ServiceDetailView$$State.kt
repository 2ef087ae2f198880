/*
 * Each method records a command in the queue, returns if no view is attached, forwards the call to
 * every attached view and then lets the queue finish the command. All five commands use
 * AddToEndSingleStrategy keyed by their method name. A repeated call replaces the earlier command
 * of that name and moves to the end of the queue. A new view gets the remaining commands in queue
 * order.
 */
package ru.obretec.mobile.ebs.presentation.service

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.model.entity.default_service.ServiceFullInfo
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `ServiceDetailView$$State` : MvpViewState<ServiceDetailView>(), ServiceDetailView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // Show and hide progress have different names, so both stay in the queue, and the one
        // later in the queue decides the replayed state.
        viewCommands.beforeApply(command)

        // With no view attached the command only waits in the queue for the next attach.
        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the info it was given and replays that same object to a view attached
     * later.
     */
    override fun showService(info: ServiceFullInfo) {
        val command = ShowServiceCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showService(info) }
        viewCommands.afterApply(command)
    }

    /**
     * For example, a failed load leaves hideErrorInfo, showProgress, showErrorInfo and
     * hideProgress in the queue. A retry then moves hideErrorInfo, showProgress and hideProgress
     * to the end and adds showService before hideProgress. A recreated view then replays the
     * error, hides it, and ends with the service shown and no progress.
     */
    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Every loadService subscription starts with this call, so it clears an error left by the
     * previous attempt.
     */
    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /**
     * Commands are built only by this state and replay their stored arguments through apply.
     */
    inner class ShowProgressCommand internal constructor() :
        ViewCommand<ServiceDetailView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceDetailView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<ServiceDetailView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceDetailView) {
            viewState.hideProgress()
        }
    }

    inner class ShowServiceCommand internal constructor(val info: ServiceFullInfo) :
        ViewCommand<ServiceDetailView>("showService", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceDetailView) {
            viewState.showService(info)
        }
    }

    /**
     * Callbacks are stored as given, so a replayed error retries with the service id captured when
     * it was shown.
     */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<ServiceDetailView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceDetailView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<ServiceDetailView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ServiceDetailView) {
            viewState.hideErrorInfo()
        }
    }
}
