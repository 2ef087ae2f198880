/*
 * Moxy view state for the sections player: each of the four calls becomes a command that is
 * queued, sent to every attached view and replayed in queue order to views attached later. All
 * four commands use AddToEndSingleStrategy, so the queue holds at most one command of each class,
 * with the newest at the end.
 */
package ru.obretec.mobile.ebs.presentation.stories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.obretec.mobile.ebs.model.entity.main.StoriesSection

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `StoriesSectionsView$$State` : MvpViewState<StoriesSectionsView>(), StoriesSectionsView {

    override fun showProgress(progress: Boolean) {
        val command = ShowProgressCommand(progress)
        // Queued before the view check, so with no view attached the early return still leaves the
        // command to be replayed on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(progress) }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError() }
        viewCommands.afterApply(command)
    }

    /**
     * showError and showContent are separate classes, so both can stay queued. A failed load
     * followed by a successful one leaves showError, showProgress(false), showContent,
     * showStoriesSections, so a reattached view ends on the sections.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showContent() }
        viewCommands.afterApply(command)
    }

    override fun showStoriesSections(storiesSections: List<StoriesSection>, startPosition: Int) {
        val command = ShowStoriesSectionsCommand(storiesSections, startPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showStoriesSections(storiesSections, startPosition) }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class ShowProgressCommand internal constructor(val progress: Boolean) :
        ViewCommand<StoriesSectionsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesSectionsView) {
            viewState.showProgress(progress)
        }
    }

    inner class ShowErrorCommand internal constructor() :
        ViewCommand<StoriesSectionsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesSectionsView) {
            viewState.showError()
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<StoriesSectionsView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesSectionsView) {
            viewState.showContent()
        }
    }

    inner class ShowStoriesSectionsCommand internal constructor(val storiesSections: List<StoriesSection>, val startPosition: Int) :
        ViewCommand<StoriesSectionsView>("showStoriesSections", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the list and start position captured at call time, so a view attached later
         * opens the same page.
         */
        override fun apply(viewState: StoriesSectionsView) {
            viewState.showStoriesSections(storiesSections, startPosition)
        }
    }
}
