/*
 * Each method wraps its arguments in a command, queues it with viewCommands.beforeApply, returns
 * when no view is attached, and otherwise calls every attached view before afterApply. Six methods
 * use AddToEndSingleStrategy, which keeps only the latest command of each kind for replay, in the
 * order of their last calls. onRedirect and resetView use OneExecutionStateStrategy, whose
 * commands leave the queue once delivered. A view attached later therefore gets the latest
 * loading, content, error and URL calls, plus any one-time events not yet delivered.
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
class `EsiaAuthEbsView$$State` : MvpViewState<EsiaAuthEbsView>(), EsiaAuthEbsView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // The command is queued before the view check, so an error raised while no view is
        // attached is shown on the next attach.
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
     * showLoading and hideProgress are separate commands. After showLoading then hideProgress, the
     * queue holds both in that order, and a later view gets both with hideProgress last.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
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
     * No command of this queue removes it, so once it is called every view attached later also
     * gets hideContent.
     */
    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideContent() }
        viewCommands.afterApply(command)
    }

    override fun loadVerificationUrl(url: String) {
        // A new URL replaces the queued one. After loading A then B only B is kept, so a view
        // attached later loads B alone.
        val command = LoadVerificationUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.loadVerificationUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * This command is not kept for replay. Under OneExecutionStateStrategy, afterApply drops it
     * once the views got it; with no view attached it stays queued and reaches the next attached
     * view exactly once.
     */
    override fun onRedirect(redirectFrom: String, redirectTo: String) {
        val command = OnRedirectCommand(redirectFrom, redirectTo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onRedirect(redirectFrom, redirectTo) }
        viewCommands.afterApply(command)
    }

    /**
     * resetView gets the same one-time delivery as onRedirect, so a recreated view is not reset
     * again by an old call.
     */
    override fun resetView() {
        val command = ResetViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.resetView() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<EsiaAuthEbsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the error with the arguments captured at the time, the callbacks included.
         */
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.hideErrorInfo()
        }
    }

    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.showLoading()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.hideProgress()
        }
    }

    inner class HideContentCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.hideContent()
        }
    }

    inner class LoadVerificationUrlCommand internal constructor(val url: String) :
        ViewCommand<EsiaAuthEbsView>("loadVerificationUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.loadVerificationUrl(url)
        }
    }

    inner class OnRedirectCommand internal constructor(val redirectFrom: String, val redirectTo: String) :
        ViewCommand<EsiaAuthEbsView>("onRedirect", OneExecutionStateStrategy::class.java) {
        /**
         * Called when a pending redirect is delivered to a view that attaches after the call.
         */
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.onRedirect(redirectFrom, redirectTo)
        }
    }

    inner class ResetViewCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("resetView", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.resetView()
        }
    }
}
