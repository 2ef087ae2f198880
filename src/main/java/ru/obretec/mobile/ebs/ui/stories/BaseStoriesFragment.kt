/*
 * An abstract fragment base for one story section: it reads the section id and
 * single-local-section flag from its arguments and passes them to the presenter, then forwards
 * lifecycle events and user gestures to the presenter. onStart reports screen start, onPause asks
 * the presenter to start story loading, and onScreenShown resumes the story. Per-story calls go
 * through open hooks, so subclasses can gate them. Moving between sections goes to the parent
 * fragment instead of the presenter.
 */
package ru.obretec.mobile.ebs.ui.stories

import android.os.Bundle

import ru.obretec.mobile.ebs.presentation.stories.IStoriesSectionNavigationListener
import ru.obretec.mobile.ebs.presentation.stories.StoriesChanger
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.widget.SwipeDirection

abstract class BaseStoriesFragment : BaseFragment(), StoriesView, StoriesChanger {

    abstract val presenter: StoriesPresenter

    override fun initViews(savedInstanceState: Bundle?) {
        // requireArguments throws if no bundle was set, and missing keys read as 0 and false, so
        // factories must put both keys.
        val args = requireArguments()
        presenter.initStories(args.getInt(KEY_STORIES_SECTION_ID), args.getBoolean(KEY_STORIES_SINGLE_LOCAL_SECTION))
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    override fun onPause() {
        super.onPause()
        // A pause is reported to the presenter as startStoryLoading, not as pauseStory.
        onStartStoryLoading()
    }

    override fun onScreenShown() {
        super.onScreenShown()
        onStoryResumed()
    }

    open fun onStoryResumed() {
        presenter.resumeStory()
    }

    open fun onStoryPaused() {
        presenter.pauseStory()
    }

    open fun onStartStoryLoading() {
        presenter.startStoryLoading()
    }

    open fun onNextStory() {
        presenter.showNextStory()
    }

    open fun onPreviousStory() {
        presenter.showPreviousStory()
    }

    /**
     * Unchecked cast: a parent that is null or does not implement
     * IStoriesSectionNavigationListener makes this throw ClassCastException.
     */
    override fun onNextSection() {
        (parentFragment as IStoriesSectionNavigationListener).showNextStory()
    }

    override fun onPreviousSection() {
        (parentFragment as IStoriesSectionNavigationListener).showPreviousStory()
    }

    open fun onSwipe(direction: SwipeDirection) {
        presenter.onSwipe(direction)
    }

    /**
     * Deliberately empty; the presenter's hide event needs no view work here.
     */
    override fun onStoriesHidden() {
        // do nothing
    }

    open fun onStoryTap() {
        presenter.onStoryTap()
    }

    companion object {

        const val KEY_STORIES_SECTION_ID = "key_stories_section_id"
        const val KEY_STORIES_SINGLE_LOCAL_SECTION = "key_stories_show_single_local_section"
    }
}
