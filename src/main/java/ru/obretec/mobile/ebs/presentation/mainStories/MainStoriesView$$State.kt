/*
 * Implements MainStoriesView for Moxy by turning each call into a command object. The command is
 * handed to viewCommands before and after it reaches the attached views. All three commands use
 * AddToEndSingleStrategy, which drops an earlier command of the same class before queuing the new
 * one, so the replay queue holds at most one of each. For example, showLoading, showStories,
 * showLoading leaves [showStories, showLoading], and a view attaching then ends up showing
 * loading.
 */
package ru.obretec.mobile.ebs.presentation.mainStories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `MainStoriesView$$State` : MvpViewState<MainStoriesView>(), MainStoriesView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed when one attaches.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command simply waits in the queue.
        if (hasNotView()) return

        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference that is passed to the views, so a replay shows
     * that list again.
     */
    override fun showStories(stories: List<Story>) {
        val command = ShowStoriesCommand(stories)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showStories(stories) }
        viewCommands.afterApply(command)
    }

    override fun hideStories() {
        val command = HideStoriesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideStories() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowLoadingCommand internal constructor() :
        ViewCommand<MainStoriesView>("showLoading", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view that attaches later; live calls go through the
         * method above instead.
         */
        override fun apply(viewState: MainStoriesView) {
            viewState.showLoading()
        }
    }

    inner class ShowStoriesCommand internal constructor(val stories: List<Story>) :
        ViewCommand<MainStoriesView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: MainStoriesView) {
            viewState.showStories(stories)
        }
    }

    inner class HideStoriesCommand internal constructor() :
        ViewCommand<MainStoriesView>("hideStories", AddToEndSingleStrategy::class.java) {
        /**
         * Replaying a queued hideStories keeps a late view hidden when the last load was empty or
         * failed.
         */
        override fun apply(viewState: MainStoriesView) {
            viewState.hideStories()
        }
    }
}
