/*
 * Implements NotificationsWidgetView for Moxy by queuing each call as a command and forwarding it
 * to the attached views. Every command uses AddToEndSingleTagStrategy, which removes a queued
 * command with the same tag before adding the new one. Only two tags exist: "loading" for the
 * spinner and "content" for everything else, so a late view replays at most one of each. For
 * example, one successful load calls hideError, showLoading, hideLoading, then showNotifications,
 * which leaves the queue [hideLoading, showNotifications].
 */
package ru.obretec.mobile.ebs.presentation.notification.widget

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `NotificationsWidgetView$$State` : MvpViewState<NotificationsWidgetView>(), NotificationsWidgetView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Queuing happens before the view check, so calls made while no view is attached are still
        // replayed later.
        viewCommands.beforeApply(command)

        // Without a view, afterApply does not run and the command stays queued under its tag.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // Shares the "loading" tag with showLoading, so a queued hideLoading replaces a pending
        // showLoading and a late view does not get a stuck spinner.
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The list is untyped here; the command keeps the same reference for replay.
     */
    override fun showNotifications(items: List<*>) {
        val command = ShowNotificationsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showNotifications(items) }
        viewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showEmpty() }
        viewCommands.afterApply(command)
    }

    override fun showEmptyIfNeeded() {
        // Shares the "content" tag, so it replaces whatever list, placeholder or error was queued
        // before.
        val command = ShowEmptyIfNeededCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showEmptyIfNeeded() }
        viewCommands.afterApply(command)
    }

    override fun showConnectionError() {
        val command = ShowConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showConnectionError() }
        viewCommands.afterApply(command)
    }

    override fun showCommonError() {
        val command = ShowCommonErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showCommonError() }
        viewCommands.afterApply(command)
    }

    /**
     * The log may be null; it is stored and replayed as given.
     */
    override fun showError(errorInfo: ErrorInfo, log: ExceptionLog?) {
        val command = ShowErrorCommand(errorInfo, log)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(errorInfo, log) }
        viewCommands.afterApply(command)
    }

    override fun hideError() {
        // Because hideError is also tagged "content", the hideError at the start of a reload
        // replaces a queued showError, so the old error is not replayed.
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideError() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showLoading()
        }
    }

    /**
     * The tag string passed here, not the class, decides which queued command is replaced.
     */
    inner class HideLoadingCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.hideLoading()
        }
    }

    /**
     * Replaying this command hands a late view the same list object the live views received.
     */
    inner class ShowNotificationsCommand internal constructor(val items: List<*>) :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showNotifications(items)
        }
    }

    inner class ShowEmptyCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showEmpty()
        }
    }

    inner class ShowEmptyIfNeededCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showEmptyIfNeeded()
        }
    }

    inner class ShowConnectionErrorCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showConnectionError()
        }
    }

    inner class ShowCommonErrorCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showCommonError()
        }
    }

    inner class ShowErrorCommand internal constructor(val errorInfo: ErrorInfo, val log: ExceptionLog?) :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.showError(errorInfo, log)
        }
    }

    /**
     * Replaying a queued hideError leaves the late view with no content command until the load
     * ends and a later content command replaces it.
     */
    inner class HideErrorCommand internal constructor() :
        ViewCommand<NotificationsWidgetView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: NotificationsWidgetView) {
            viewState.hideError()
        }
    }
}
