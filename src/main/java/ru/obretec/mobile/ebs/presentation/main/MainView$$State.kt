/*
 * Queues and forwards every MainView call for the main screen. Each method builds a command, lets
 * its strategy update the queue, returns early when no view is attached and otherwise runs the
 * call on each attached view. Most commands use AddToEndSingleStrategy, so a re-created screen
 * gets the latest of each call, in the order they were last issued. The biometry show and hide
 * commands share the bioStatus tag and replace each other. reloadStories and logAuthorizationEvent
 * run once and then leave the queue.
 */
package ru.obretec.mobile.ebs.presentation.main

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * showLoading, showContent and showContentRoot are separate command classes, so all three can
     * stay queued. After a first successful load a new view replays showLoading, then
     * showContentRoot and showContent, and ends with the content shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showContent() }
        viewCommands.afterApply(command)
    }

    override fun showContentRoot() {
        val command = ShowContentRootCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showContentRoot() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest result is kept, so a new view learns whether the last load failed, not
     * earlier ones.
     */
    override fun onLoadFinished(isError: Boolean) {
        val command = OnLoadFinishedCommand(isError)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onLoadFinished(isError) }
        viewCommands.afterApply(command)
    }

    /**
     * Tag-based: this replaces any queued command with the bioStatus tag, a hide included, so
     * after show, hide, show only the final show is replayed.
     */
    override fun showBioStatus() {
        val command = ShowBioStatusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showBioStatus() }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag with showBioStatus, so a hide drops a queued show and a new view replays only
     * the hide.
     */
    override fun hideBioStatus() {
        val command = HideBioStatusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideBioStatus() }
        viewCommands.afterApply(command)
    }

    /**
     * showNotificationsLoading and hideNotifications are separate command classes, so neither
     * removes the other; their order in the queue decides the replayed state.
     */
    override fun showNotificationsLoading() {
        val command = ShowNotificationsLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showNotificationsLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideNotifications() {
        val command = HideNotificationsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideNotifications() }
        viewCommands.afterApply(command)
    }

    /**
     * On first attach this is queued after showNotificationsLoading, so a re-created view replays
     * both in that order.
     */
    override fun refreshNotifications() {
        val command = RefreshNotificationsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.refreshNotifications() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: with no view attached the reload waits for the next view, runs once and is
     * removed, so later re-creation does not reload the stories.
     */
    override fun reloadStories() {
        val command = ReloadStoriesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.reloadStories() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last visibility is kept, and it moves to the end of the queue on each call.
     */
    override fun setRootVisible(visible: Boolean) {
        val command = SetRootVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setRootVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the authorization event is logged by one view even if the screen is re-created
     * later.
     */
    override fun logAuthorizationEvent() {
        val command = LogAuthorizationEventCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.logAuthorizationEvent() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<MainView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.showLoading()
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<MainView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.showContent()
        }
    }

    inner class ShowContentRootCommand internal constructor() :
        ViewCommand<MainView>("showContentRoot", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.showContentRoot()
        }
    }

    inner class OnLoadFinishedCommand internal constructor(val isError: Boolean) :
        ViewCommand<MainView>("onLoadFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.onLoadFinished(isError)
        }
    }

    /**
     * Here the name passed to ViewCommand is the tag that AddToEndSingleTagStrategy matches on; it
     * equals the one in HideBioStatusCommand, which is why the two replace each other.
     */
    inner class ShowBioStatusCommand internal constructor() :
        ViewCommand<MainView>("bioStatus", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.showBioStatus()
        }
    }

    inner class HideBioStatusCommand internal constructor() :
        ViewCommand<MainView>("bioStatus", AddToEndSingleTagStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.hideBioStatus()
        }
    }

    inner class ShowNotificationsLoadingCommand internal constructor() :
        ViewCommand<MainView>("showNotificationsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.showNotificationsLoading()
        }
    }

    inner class HideNotificationsCommand internal constructor() :
        ViewCommand<MainView>("hideNotifications", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.hideNotifications()
        }
    }

    inner class RefreshNotificationsCommand internal constructor() :
        ViewCommand<MainView>("refreshNotifications", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.refreshNotifications()
        }
    }

    /**
     * The queue reads the one-shot strategy from this argument, matching the annotation on
     * reloadStories.
     */
    inner class ReloadStoriesCommand internal constructor() :
        ViewCommand<MainView>("reloadStories", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.reloadStories()
        }
    }

    inner class SetRootVisibleCommand internal constructor(val visible: Boolean) :
        ViewCommand<MainView>("setRootVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.setRootVisible(visible)
        }
    }

    inner class LogAuthorizationEventCommand internal constructor() :
        ViewCommand<MainView>("logAuthorizationEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: MainView) {
            viewState.logAuthorizationEvent()
        }
    }
}
