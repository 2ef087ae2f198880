/*
 * Queues every ProfileSettingsView call for ProfileSettingsPresenter as a command, places it by
 * strategy, and then forwards it to each attached view. The queue is replayed in order to a view
 * attached later. Every command here is AddToEndSingle, so the queue holds at most one command of
 * each class, in the order of their latest calls.
 */
package ru.obretec.mobile.ebs.presentation.profile_settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `ProfileSettingsView$$State` : MvpViewState<ProfileSettingsView>(), ProfileSettingsView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The earlier command of this class is removed and this one appended. After a first load
        // the queue is [ShowLoading, SetItems, ShowContent, HideProgress]. A forced reload that
        // succeeds leaves [ShowLoading, ShowProgress, SetItems, ShowContent, HideProgress], so a
        // new view still ends with progress hidden.
        viewCommands.beforeApply(command)

        // With no view attached, the command waits in the queue for the next attach.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        // An empty step under AddToEndSingle.
        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showContent() }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are separate classes. Both stay queued, and the later call decides
     * the replayed state.
     */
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

    override fun setItems(items: List<*>) {
        // The command keeps this list reference and replays it as is. A later setItems replaces
        // it.
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setItems(items) }
        viewCommands.afterApply(command)
    }

    override fun showErrorInfo(errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?, thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int, retryAction: (() -> Unit)?) {
        // Callbacks such as the retry action stay in the queue with the command until the next
        // showErrorInfo replaces it. They are replayed to a new view.
        val command = ShowErrorInfoCommand(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction) }
        viewCommands.afterApply(command)
    }

    override fun hideErrorInfo() {
        // This is queued apart from ShowErrorInfoCommand, so after show then hide a new view
        // replays the error and then hides it.
        val command = HideErrorInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorInfo() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<ProfileSettingsView>("showLoading", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what replay calls on a newly attached view; forwarding from the methods above
         * calls the view directly.
         */
        override fun apply(viewState: ProfileSettingsView) {
            viewState.showLoading()
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<ProfileSettingsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            viewState.showContent()
        }
    }

    inner class ShowProgressCommand internal constructor() :
        ViewCommand<ProfileSettingsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            viewState.showProgress()
        }
    }

    inner class HideProgressCommand internal constructor() :
        ViewCommand<ProfileSettingsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            viewState.hideProgress()
        }
    }

    inner class SetItemsCommand internal constructor(val items: List<*>) :
        ViewCommand<ProfileSettingsView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            // Replays the stored list, the same one the presenter last passed.
            viewState.setItems(items)
        }
    }

    inner class ShowErrorInfoCommand internal constructor(val errorInfo: ErrorInfo, val exceptionLog: ExceptionLog?, val action: (() -> Unit)?, val secondaryButtonAction: (() -> Unit)?, val thirdAction: (() -> Unit)?, val textButtonAction: (() -> Unit)?, val forceShowTextButton: Boolean, val textButtonTextRes: Int, val retryAction: (() -> Unit)?) :
        ViewCommand<ProfileSettingsView>("showErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            viewState.showErrorInfo(errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction, forceShowTextButton, textButtonTextRes, retryAction)
        }
    }

    inner class HideErrorInfoCommand internal constructor() :
        ViewCommand<ProfileSettingsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: ProfileSettingsView) {
            viewState.hideErrorInfo()
        }
    }
}
