/*
 * Queues ProfileView calls for ProfilePresenter. Each method wraps its arguments in a command,
 * lets the strategy place it in the view commands queue, and then calls every attached view.
 * Commands left in the queue are replayed in order to a view attached later, which keeps a
 * recreated profile screen in the last shown state.
 */
package ru.obretec.mobile.ebs.presentation.profile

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
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // AddToEndSingle removes an earlier command of the same class and appends this one.
        // ShowLoading and HideLoading are separate classes, so both stay and the later one wins on
        // replay. After showLoading, hideLoading, showLoading, the queue ends [HideLoading,
        // ShowLoading] and a new view ends up loading.
        viewCommands.beforeApply(command)

        // With no view attached, the command is only queued, to be applied on the next attach.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        // Does nothing under AddToEndSingle; only one-execution commands are dropped here.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    override fun showContent() {
        // Pairs with hideContent like the loading pair: whichever of the two ran last is replayed
        // last.
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showContent() }
        viewCommands.afterApply(command)
    }

    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideContent() }
        viewCommands.afterApply(command)
    }

    override fun setFullScreen(isEnabled: Boolean) {
        // Only the latest flag is kept, so setFullScreen(true) then setFullScreen(false) replays
        // just false.
        val command = SetFullScreenCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setFullScreen(isEnabled) }
        viewCommands.afterApply(command)
    }

    override fun refresh() {
        // RefreshCommand is one-execution. It is queued here, run once on the attached views and
        // then removed by afterApply. Without a view it waits, is run once on the next attach, and
        // is then removed.
        val command = RefreshCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.refresh() }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // The queued command keeps all nine arguments, callbacks included, until the next
        // showErrorInfo replaces it.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // HideErrorInfo is queued apart from ShowErrorInfo, so a new view replays the error and
        // then hides it.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<ProfileView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.showLoading()
        }
    }

    inner class HideLoadingCommand internal constructor() :
        ViewCommand<ProfileView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.hideLoading()
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<ProfileView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.showContent()
        }
    }

    inner class HideContentCommand internal constructor() :
        ViewCommand<ProfileView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.hideContent()
        }
    }

    inner class SetFullScreenCommand internal constructor(val isEnabled: Boolean) :
        ViewCommand<ProfileView>("setFullScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.setFullScreen(isEnabled)
        }
    }

    inner class RefreshCommand internal constructor() :
        ViewCommand<ProfileView>("refresh", OneExecutionStateStrategy::class.java) {
        /**
         * This is run from the queue on attach, and afterApply then drops it, so a refresh never
         * repeats on later attaches.
         */
        override fun apply(viewState: ProfileView) {
            viewState.refresh()
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<ProfileView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<ProfileView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileView) {
            viewState.hideErrorInfo()
        }
    }
}
