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

    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading(isLoading) }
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

    override fun loadUrl(url: String) {
        val command = LoadUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.loadUrl(url) }
        viewCommands.afterApply(command)
    }

    override fun onRedirect(redirectFrom: String, redirectTo: String) {
        val command = OnRedirectCommand(redirectFrom, redirectTo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onRedirect(redirectFrom, redirectTo) }
        viewCommands.afterApply(command)
    }

    override fun requestPermissions(permissions: List<String>) {
        val command = RequestPermissionsCommand(permissions)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.requestPermissions(permissions) }
        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.closeScreen() }
        viewCommands.afterApply(command)
    }

    override fun showError(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, onClick: (() -> Unit)?, onRetryClick: (() -> Unit)?, onSecondaryClick: (() -> Unit)?) {
        val command = ShowErrorCommand(errorInfo, exceptionLog, onClick, onRetryClick, onSecondaryClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, exceptionLog, onClick, onRetryClick, onSecondaryClick) }
        viewCommands.afterApply(command)
    }

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideError() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor(val isLoading: Boolean) :
        ViewCommand<AuthRegistrationView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.showLoading(isLoading)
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

    inner class LoadUrlCommand internal constructor(val url: String) :
        ViewCommand<AuthRegistrationView>("loadUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.loadUrl(url)
        }
    }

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

    inner class CloseScreenCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.closeScreen()
        }
    }

    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val onClick: (() -> Unit)?, val onRetryClick: (() -> Unit)?, val onSecondaryClick: (() -> Unit)?) :
        ViewCommand<AuthRegistrationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.showError(errorInfo, exceptionLog, onClick, onRetryClick, onSecondaryClick)
        }
    }

    inner class HideErrorCommand internal constructor() :
        ViewCommand<AuthRegistrationView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AuthRegistrationView) {
            viewState.hideError()
        }
    }
}
