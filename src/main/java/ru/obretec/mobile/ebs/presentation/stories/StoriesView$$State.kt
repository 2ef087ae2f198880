/*
 * Moxy view state for the story page of one section: each call becomes a command that is queued,
 * sent to every attached view and replayed to views attached later. Seven commands use
 * AddToEndSingleStrategy and keep only the newest of each class at the end of the queue, so a
 * recreated page gets the latest count, title, position, progress and story. The three
 * section-change and hidden notices use OneExecutionStateStrategy instead. They stay queued until
 * a view has received them once and are then dropped.
 */
package ru.obretec.mobile.ebs.presentation.stories

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `StoriesView$$State` : MvpViewState<StoriesView>(), StoriesView {

    override fun setStoriesCount(count: Int) {
        val command = SetStoriesCountCommand(count)
        // With no view attached, the early return skips afterApply, so the command stays queued
        // for the next view.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setStoriesCount(count) }
        viewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest position is replayed; it is kept apart from the position inside showStory,
     * so the two are restored independently.
     */
    override fun setCurrentPosition(position: Int) {
        val command = SetCurrentPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setCurrentPosition(position) }
        viewCommands.afterApply(command)
    }

    /**
     * Every call replaces the queued progress command, so frequent updates keep a single entry:
     * after 0.2, 0.5 and 0.8, only 0.8 is replayed.
     */
    override fun setProgress(progress: Float) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setProgress(progress) }
        viewCommands.afterApply(command)
    }

    /**
     * Both stories, the position and the flag are captured in one command; a null nextStory is
     * stored and replayed as null.
     */
    override fun showStory(currentStory: Story, nextStory: Story?, position: Int, flag: Boolean) {
        val command = ShowStoryCommand(currentStory, nextStory, position, flag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showStory(currentStory, nextStory, position, flag) }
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
     * showContent and hideContent are separate classes, so both can stay queued and the later call
     * wins on replay: hide, show, hide leaves show then hide, and the page ends up hidden.
     */
    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideContent() }
        viewCommands.afterApply(command)
    }

    /**
     * For this one-shot command, afterApply drops it from the queue once the attached views have
     * received it. When called with no view, it waits and reaches only the next view that
     * attaches, once.
     */
    override fun onNextSection() {
        val command = OnNextSectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onNextSection() }
        viewCommands.afterApply(command)
    }

    override fun onPreviousSection() {
        val command = OnPreviousSectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onPreviousSection() }
        viewCommands.afterApply(command)
    }

    /**
     * Like the section changes, this notice is delivered once and is not replayed to views
     * attached afterwards.
     */
    override fun onStoriesHidden() {
        val command = OnStoriesHiddenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.onStoriesHidden() }
        viewCommands.afterApply(command)
    }

    /* Commands */
    inner class SetStoriesCountCommand internal constructor(val count: Int) :
        ViewCommand<StoriesView>("setStoriesCount", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.setStoriesCount(count)
        }
    }

    inner class SetTitleCommand internal constructor(val title: String) :
        ViewCommand<StoriesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.setTitle(title)
        }
    }

    inner class SetCurrentPositionCommand internal constructor(val position: Int) :
        ViewCommand<StoriesView>("setCurrentPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.setCurrentPosition(position)
        }
    }

    inner class SetProgressCommand internal constructor(val progress: Float) :
        ViewCommand<StoriesView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.setProgress(progress)
        }
    }

    inner class ShowStoryCommand internal constructor(val currentStory: Story, val nextStory: Story?, val position: Int, val flag: Boolean) :
        ViewCommand<StoriesView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.showStory(currentStory, nextStory, position, flag)
        }
    }

    inner class ShowContentCommand internal constructor() :
        ViewCommand<StoriesView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.showContent()
        }
    }

    inner class HideContentCommand internal constructor() :
        ViewCommand<StoriesView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.hideContent()
        }
    }

    /**
     * Matches the OneExecutionStateStrategy annotation that StoriesView puts on onNextSection,
     * unlike the interface-wide AddToEndSingleStrategy.
     */
    inner class OnNextSectionCommand internal constructor() :
        ViewCommand<StoriesView>("onNextSection", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.onNextSection()
        }
    }

    inner class OnPreviousSectionCommand internal constructor() :
        ViewCommand<StoriesView>("onPreviousSection", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.onPreviousSection()
        }
    }

    inner class OnStoriesHiddenCommand internal constructor() :
        ViewCommand<StoriesView>("onStoriesHidden", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: StoriesView) {
            viewState.onStoriesHidden()
        }
    }
}
