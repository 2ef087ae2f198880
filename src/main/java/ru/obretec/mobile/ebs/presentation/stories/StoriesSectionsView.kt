package ru.obretec.mobile.ebs.presentation.stories

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.main.StoriesSection

/**
 * The player of the sections of stories, one page per section.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesSectionsView : MvpView {

    fun showProgress(progress: Boolean)

    fun showError()

    fun showContent()

    fun showStoriesSections(storiesSections: List<StoriesSection>, startPosition: Int)
}
