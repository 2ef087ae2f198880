package ru.obretec.mobile.ebs.presentation.ebs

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
class `EsiaAuthEbsView$$State` : MvpViewState<EsiaAuthEbsView>(), EsiaAuthEbsView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideContent() }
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

    override fun clearWebView() {
        val command = ClearWebViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearWebView() }
        viewCommands.afterApply(command)
    }

    override fun showError(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?) {
        val command = ShowErrorCommand(errorInfo, exceptionLog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, exceptionLog) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.hideLoading()
        }
    }

    inner class HideContentCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.hideContent()
        }
    }

    inner class LoadUrlCommand internal constructor(val url: String) :
        ViewCommand<EsiaAuthEbsView>("loadUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.loadUrl(url)
        }
    }

    inner class OnRedirectCommand internal constructor(val redirectFrom: String, val redirectTo: String) :
        ViewCommand<EsiaAuthEbsView>("onRedirect", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.onRedirect(redirectFrom, redirectTo)
        }
    }

    inner class ClearWebViewCommand internal constructor() :
        ViewCommand<EsiaAuthEbsView>("clearWebView", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.clearWebView()
        }
    }

    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?) :
        ViewCommand<EsiaAuthEbsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: EsiaAuthEbsView) {
            viewState.showError(errorInfo, exceptionLog)
        }
    }
}
