package ru.obretec.mobile.ebs.presentation.mainStories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * The covers of the sections of stories on the main screen.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MainStoriesView : MvpView {

    fun showLoading()

    fun showStories(stories: List<Story>)

    fun hideStories()
}
