/*
 * Mediates between AgreementPresenter and its views. Each call becomes a command whose strategy
 * updates the viewCommands queue before the call is forwarded to every attached view. Most
 * commands use AddToEndSingleStrategy and keep only the newest call of each kind, which rebuilds
 * the progress, agreement page and error state on a view attached later. showRedirect uses
 * OneExecutionStateStrategy and is delivered once. The methods after clearError are inherited
 * through SelfRegBaseView and follow the same pattern, with each command class storing the
 * arguments that apply passes back to the view on replay.
 */
package ru.obretec.mobile.ebs.presentation.person

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import android.content.Intent

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `AgreementView$$State` : MvpViewState<AgreementView>(), AgreementView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // Recorded before the attached-view check, so a call made while no view is attached still
        // reaches the next one.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which keeps a one-execution command queued until a view
        // can take it.
        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Progress, loader and loading commands are separate kinds and none removes another; after
        // showProgress then hideProgress both stay queued and replay in that order, leaving a
        // reattached view without progress.
        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoader() }
        viewCommands.afterApply(command)
    }

    override fun finishLoading() {
        val command = FinishLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.finishLoading() }
        viewCommands.afterApply(command)
    }

    override fun showAgreement(url: String) {
        val command = ShowAgreementCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Only the latest url survives in the queue, so showAgreement(a) then showAgreement(b)
        // replays just b.
        views.forEach { view -> view.showAgreement(url) }
        viewCommands.afterApply(command)
    }

    override fun showRedirect(redirectedFrom: String, redirectedTo: String) {
        val command = ShowRedirectCommand(redirectedFrom, redirectedTo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Each attached view gets the redirect now; without a view it waits and is consumed by the
        // next attach.
        views.forEach { view -> view.showRedirect(redirectedFrom, redirectedTo) }
        viewCommands.afterApply(command)
    }

    override fun showError(errorInfo: ErrorInfo, log: ExceptionLog?, onConfirm: (() -> Unit)?) {
        val command = ShowErrorCommand(errorInfo, log, onConfirm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // clearError is a different kind and does not remove this command; if both were called, a
        // reattached view replays the error and then the clear.
        views.forEach { view -> view.showError(errorInfo, log, onConfirm) }
        viewCommands.afterApply(command)
    }

    override fun showErrorScreen() {
        val command = ShowErrorScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorScreen() }
        viewCommands.afterApply(command)
    }

    override fun showNoInternet() {
        val command = ShowNoInternetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // After showNoInternet, clearError, showNoInternet the queue holds clearError then
        // showNoInternet, so a reattached view ends in the no-internet state.
        views.forEach { view -> view.showNoInternet() }
        viewCommands.afterApply(command)
    }

    override fun clearError() {
        val command = ClearErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearError() }
        viewCommands.afterApply(command)
    }

    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        val command = SetSelfRegResultCodeCommand(resultCode, intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The Intent, which may be null, stays referenced in the queued command and is handed
        // again to every view attached later.
        views.forEach { view -> view.setSelfRegResultCode(resultCode, intent) }
        viewCommands.afterApply(command)
    }

    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        val command = ShowSkipAlertDialogCommand(skipButtonAction, cancelButtonAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Both dialog callbacks are kept with the command, so a view recreated while it is queued
        // receives the call again with the same actions.
        views.forEach { view -> view.showSkipAlertDialog(skipButtonAction, cancelButtonAction) }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // All nine arguments, including forceShowTextButton and textButtonTextRes, are stored as
        // given; the newest showErrorInfo replaces any earlier one.
        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        // hideErrorInfo does not remove a queued showErrorInfo; replay runs them in call order, so
        // the later of the two decides the final state.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<AgreementView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<AgreementView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.hideProgress()
        }
    }

    inner class HideLoaderCommand internal constructor() :
        ViewCommand<AgreementView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.hideLoader()
        }
    }

    inner class FinishLoadingCommand internal constructor() :
        ViewCommand<AgreementView>("finishLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.finishLoading()
        }
    }

    inner class ShowAgreementCommand internal constructor(val url: String) :
        ViewCommand<AgreementView>("showAgreement", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showAgreement(url)
        }
    }

    /**
     * This is the only command here built with OneExecutionStateStrategy, matching the annotation
     * on showRedirect in AgreementView.
     */
    inner class ShowRedirectCommand internal constructor(val redirectedFrom: String, val redirectedTo: String) :
        ViewCommand<AgreementView>("showRedirect", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showRedirect(redirectedFrom, redirectedTo)
        }
    }

    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val log: ExceptionLog?, val onConfirm: (() -> Unit)?) :
        ViewCommand<AgreementView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showError(errorInfo, log, onConfirm)
        }
    }

    inner class ShowErrorScreenCommand internal constructor() :
        ViewCommand<AgreementView>("showErrorScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showErrorScreen()
        }
    }

    inner class ShowNoInternetCommand internal constructor() :
        ViewCommand<AgreementView>("showNoInternet", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showNoInternet()
        }
    }

    inner class ClearErrorCommand internal constructor() :
        ViewCommand<AgreementView>("clearError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.clearError()
        }
    }

    /**
     * resultCode and intent are replayed unchanged, so the newest pair decides what a reattached
     * view receives.
     */
    inner class SetSelfRegResultCodeCommand internal constructor(val resultCode: Int, val intent: Intent?) :
        ViewCommand<AgreementView>("setSelfRegResultCode", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.setSelfRegResultCode(resultCode, intent)
        }
    }

    inner class ShowSkipAlertDialogCommand internal constructor(val skipButtonAction: (() -> Unit)?, val cancelButtonAction: (() -> Unit)?) :
        ViewCommand<AgreementView>("showSkipAlertDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showSkipAlertDialog(skipButtonAction, cancelButtonAction)
        }
    }

    /**
     * The field order mirrors the showErrorInfo parameters, and apply passes them back in that
     * same order.
     */
    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<AgreementView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<AgreementView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgreementView) {
            viewState.hideErrorInfo()
        }
    }
}
