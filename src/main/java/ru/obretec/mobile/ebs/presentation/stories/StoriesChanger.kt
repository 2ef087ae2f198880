package ru.obretec.mobile.ebs.presentation.stories

/**
 * A page of stories: it hands the playback on to the neighbouring section and learns when the
 * stories are hidden.
 */
interface StoriesChanger {

    fun onNextSection()

    fun onPreviousSection()

    fun onStoriesHidden()
}
