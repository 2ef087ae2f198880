/*
 * Moxy view state for the registration web login: calls from the presenter become commands that
 * are stored by their strategy, forwarded to every attached view and replayed to views that attach
 * later. The web page, progress and error commands use AddToEndSingleStrategy and keep only their
 * latest call of each kind. onRedirect, requestPermissions and goBackToMain use
 * OneExecutionStateStrategy, so each runs once on a view and is not replayed after a recreation.
 */
package ru.obretec.mobile.ebs.presentation.registration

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
class `AuthRegistrationView$$State` : MvpViewState<AuthRegistrationView>(), AuthRegistrationView {

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        // As in every method here, the strategy stores the command before the view check, so a
        // call made with no view reaches the next view attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. For a one-execution command this means it stays queued
        // and runs once on the next attached view.
        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        // afterApply lets the strategy drop commands it has just delivered; the AddToEndSingle
        // commands stay queued for replay.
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
     * showProgressMessage and showProgress are separate kinds, so a replay can run both. A new
     * view receives the last call of each, with its showLogo value.
     */
    override fun showProgressMessage(showLogo: Boolean) {
        val command = ShowProgressMessageCommand(showLogo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgressMessage(showLogo) }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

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
     * Only the latest url is kept, so a view attached after two calls opens just the second one.
     */
    override fun openEsiaUrl(url: String) {
        val command = OpenEsiaUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openEsiaUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * resetWebView is a separate kind from openEsiaUrl, so both may be replayed, in the order of
     * their latest calls.
     */
    override fun resetWebView() {
        val command = ResetWebViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.resetWebView() }
        viewCommands.afterApply(command)
    }

    /**
     * With no view the redirect waits in the queue and is delivered once. After it reaches a view
     * it is removed, and a recreated view never sees it.
     */
    override fun onRedirect(redirectFrom: String, redirectTo: String) {
        val command = OnRedirectCommand(redirectFrom, redirectTo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onRedirect(redirectFrom, redirectTo) }
        viewCommands.afterApply(command)
    }

    /**
     * The permission list is passed as given. A request made while the view is detached runs once
     * on attach instead of being lost.
     */
    override fun requestPermissions(permissions: List<String>) {
        val command = RequestPermissionsCommand(permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.requestPermissions(permissions) }
        viewCommands.afterApply(command)
    }

    /**
     * goBackToMain is removed after one delivery, so reattaching the screen does not navigate
     * again.
     */
    override fun goBackToMain() {
        val command = GoBackToMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.goBackToMain() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<AuthRegistrationView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs on replay with the arguments captured at call time, so the callbacks of a
         * replayed error are the ones the presenter passed.
         */
        override fun apply(viewState: AuthRegistrationView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.hideErrorInfo()
        }
    }

    inner class ShowProgressMessageCommand internal constructor(val showLogo: Boolean) :
        ViewCommand<AuthRegistrationView>("showProgressMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.showProgressMessage(showLogo)
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.hideProgress()
        }
    }

    inner class OpenEsiaUrlCommand internal constructor(val url: String) :
        ViewCommand<AuthRegistrationView>("openEsiaUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.openEsiaUrl(url)
        }
    }

    inner class ResetWebViewCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("resetWebView", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.resetWebView()
        }
    }

    /**
     * This command is stored under the strategy class given here. Keep it matching the
     * OneExecutionStateStrategy annotation on the interface method so replay behaves as declared
     * there.
     */
    inner class OnRedirectCommand internal constructor(val redirectFrom: String, val redirectTo: String) :
        ViewCommand<AuthRegistrationView>("onRedirect", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.onRedirect(redirectFrom, redirectTo)
        }
    }

    inner class RequestPermissionsCommand internal constructor(val permissions: List<String>) :
        ViewCommand<AuthRegistrationView>("requestPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.requestPermissions(permissions)
        }
    }

    inner class GoBackToMainCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("goBackToMain", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.goBackToMain()
        }
    }
}
