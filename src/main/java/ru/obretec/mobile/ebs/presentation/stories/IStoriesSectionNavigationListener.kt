package ru.obretec.mobile.ebs.presentation.stories

/**
 * The container of the sections of stories: it turns to the next or the previous section.
 */
interface IStoriesSectionNavigationListener {

    fun showNextStory()

    fun showPreviousStory()
}
