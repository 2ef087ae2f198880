/*
 * Stands between WelcomePinCodePresenter and its views. Each call becomes a command that the view
 * commands queue places by its strategy, and then goes to every attached view. With no view
 * attached, the command stays queued and is replayed on attach, so the presenter can call its view
 * state at any time.
 */
package ru.obretec.mobile.ebs.presentation.pin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `WelcomePinCodeView$$State` : MvpViewState<WelcomePinCodeView>(), WelcomePinCodeView {

    override fun showUserName(userName: EsiaUserName) {
        // beforeApply runs the strategy first. AddToEndSingle drops an earlier ShowUserNameCommand
        // and appends this one, so only the newest name is replayed.
        val command = ShowUserNameCommand(userName)
        viewCommands.beforeApply(command)

        // Nothing is attached, but the command is already queued, so returning here loses nothing.
        if (hasNotView()) return

        views.forEach { view -> view.showUserName(userName) }
        // This is a no-op for AddToEndSingle; it matters only for strategies that drop a command
        // once it has run.
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // The command holds every callback, so they stay reachable until a newer
        // ShowErrorInfoCommand replaces it.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // This is a different command class from ShowErrorInfoCommand, so both stay queued and
        // their order decides the replay. Show then hide leaves the error hidden on a new view.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowUserNameCommand internal constructor(val userName: EsiaUserName) :
        ViewCommand<WelcomePinCodeView>("showUserName", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: WelcomePinCodeView) {
            viewState.showUserName(userName)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<WelcomePinCodeView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: WelcomePinCodeView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<WelcomePinCodeView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: WelcomePinCodeView) {
            viewState.hideErrorInfo()
        }
    }
}
