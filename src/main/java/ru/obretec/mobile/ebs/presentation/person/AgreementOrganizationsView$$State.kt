/*
 * Stands between AgreementOrganizationsPresenter and its views. Each method wraps its arguments in
 * a command, lets that command's strategy update the viewCommands queue, then calls the same
 * method on every attached view. Commands with AddToEndSingleStrategy keep only the newest call of
 * their kind, so a view attached later gets the latest loading, page and error state. onRedirect
 * and performAction use OneExecutionStateStrategy and run once. The inner command classes only
 * capture arguments and call the view method in apply when the queue is replayed.
 */
package ru.obretec.mobile.ebs.presentation.person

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
class `AgreementOrganizationsView$$State` : MvpViewState<AgreementOrganizationsView>(), AgreementOrganizationsView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The strategy sees the command before delivery, so the call is recorded even when no view
        // is attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped; for the one-execution commands this leaves the
        // command queued, so it runs on the next attach and is removed then.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        // afterApply lets the strategy act once delivery is done: AddToEndSingleStrategy keeps the
        // command for later views, while OneExecutionStateStrategy removes it.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // hideLoading is its own kind, so it does not erase a queued showLoading: after
        // showLoading, hideLoading, showLoading the queue holds hideLoading then showLoading, and
        // a reattached view ends up loading.
        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideWebView() {
        val command = HideWebViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideWebView() }
        viewCommands.afterApply(command)
    }

    override fun loadPage(url: String) {
        val command = LoadPageCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // For loadPage(a) then loadPage(b), only the command for b stays queued, so a view
        // attached later loads b alone.
        views.forEach { view -> view.loadPage(url) }
        viewCommands.afterApply(command)
    }

    override fun onRedirect(redirectedFrom: String, redirectedTo: String) {
        val command = OnRedirectCommand(redirectedFrom, redirectedTo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Delivered to every attached view; if none is attached, the redirect waits in the queue
        // for the next one and is not replayed after that.
        views.forEach { view -> view.onRedirect(redirectedFrom, redirectedTo) }
        viewCommands.afterApply(command)
    }

    override fun performAction(action: () -> Unit) {
        val command = PerformActionCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The lambda is handed to each attached view as it is; how it is run is left to the view.
        views.forEach { view -> view.performAction(action) }
        viewCommands.afterApply(command)
    }

    override fun showError(errorInfo: ErrorInfo, throwable: ExceptionLog?, onActionClick: (() -> Unit)?, onRetryClick: (() -> Unit)?, onBackClick: (() -> Unit)?, onDetailsClick: (() -> Unit)?) {
        val command = ShowErrorCommand(errorInfo, throwable, onActionClick, onRetryClick, onBackClick, onDetailsClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The callbacks travel with the command and stay referenced while it is queued, so a view
        // attached later receives the same lambdas.
        views.forEach { view -> view.showError(errorInfo, throwable, onActionClick, onRetryClick, onBackClick, onDetailsClick) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<AgreementOrganizationsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<AgreementOrganizationsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.hideLoading()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<AgreementOrganizationsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.showProgress()
        }
    }

    inner class HideWebViewCommand internal constructor() :
        ViewCommand<AgreementOrganizationsView>("hideWebView", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.hideWebView()
        }
    }

    /**
     * The url field is what apply replays, so the newest queued command decides the page a
     * reattached view loads.
     */
    inner class LoadPageCommand internal constructor(val url: String) :
        ViewCommand<AgreementOrganizationsView>("loadPage", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.loadPage(url)
        }
    }

    /**
     * Built with OneExecutionStateStrategy, matching the annotation on onRedirect, so once a view
     * has received a redirect it is not sent again.
     */
    inner class OnRedirectCommand internal constructor(val redirectedFrom: String, val redirectedTo: String) :
        ViewCommand<AgreementOrganizationsView>("onRedirect", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.onRedirect(redirectedFrom, redirectedTo)
        }
    }

    inner class PerformActionCommand internal constructor(val action: () -> Unit) :
        ViewCommand<AgreementOrganizationsView>("performAction", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.performAction(action)
        }
    }

    /**
     * Holds the error, its log and four optional callbacks; a later showError with any arguments
     * replaces it in the queue.
     */
    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val throwable: ExceptionLog?, val onActionClick: (() -> Unit)?, val onRetryClick: (() -> Unit)?, val onBackClick: (() -> Unit)?, val onDetailsClick: (() -> Unit)?) :
        ViewCommand<AgreementOrganizationsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementOrganizationsView) {
            viewState.showError(errorInfo, throwable, onActionClick, onRetryClick, onBackClick, onDetailsClick)
        }
    }
}
