package ru.obretec.mobile.ebs.presentation.stories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * A page of one section of stories: the story shown, its place in the section and the progress
 * of its playback.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesView : MvpView, StoriesChanger {

    fun setStoriesCount(count: Int)

    fun setTitle(title: String)

    fun setCurrentPosition(position: Int)

    fun setProgress(progress: Float)

    fun showStory(currentStory: Story, nextStory: Story?, position: Int, flag: Boolean)

    fun showContent()

    fun hideContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun onNextSection()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun onPreviousSection()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun onStoriesHidden()
}
