/*
 * Records the auth screen's commands so that a view attached later gets the latest state, and
 * passes each call at once to the views attached now. Every command uses AddToEndSingleStrategy,
 * so the queue keeps only the newest command of each class. For example, showErrorInfo then
 * hideErrorInfo leaves both commands, replayed in that order, while two showErrorInfo calls leave
 * only the second.
 */
package ru.obretec.mobile.ebs.presentation.auth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {

    override fun showEsiaButton(provider: AuthIdentityProviderModel) {
        val command = ShowEsiaButtonCommand(provider)
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEsiaButton(provider) }
        // Lets the strategy adjust the queue once the views have run the command.
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // The command keeps every argument, the callbacks too, so a replayed error keeps working
        // buttons.
        val command = ShowErrorInfoCommand(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
                forceShowTextButton, textButtonTextRes, retryAction
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * This strategy tells commands apart by class, not by tag, so at most one
     * ShowEsiaButtonCommand stays queued.
     */
    inner class ShowEsiaButtonCommand(val provider: AuthIdentityProviderModel) :
        ViewCommand<AuthView>("showEsiaButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showEsiaButton(provider)
        }
    }

    /**
     * This has a different class from ShowErrorInfoCommand, so the two are queued side by side,
     * and after a replay whichever was called last decides what shows.
     */
    inner class HideErrorInfoCommand : ViewCommand<AuthView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.hideErrorInfo()
        }
    }

    inner class ShowErrorInfoCommand(
        val errorInfo: ErrorInfo,
        val exceptionLog: ExceptionLog?,
        val action: (() -> Unit)?,
        val secondaryButtonAction: (() -> Unit)?,
        val thirdAction: (() -> Unit)?,
        val textButtonAction: (() -> Unit)?,
        val forceShowTextButton: Boolean,
        val textButtonTextRes: Int,
        val retryAction: (() -> Unit)?,
    ) : ViewCommand<AuthView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showErrorInfo(
                errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
                forceShowTextButton, textButtonTextRes, retryAction
            )
        }
    }
}
