/*
 * Holds the playback state of one section: the sorted stories, the current position and the
 * progress of the current story. A main-thread interval timer, kept under TIMER_KEY, advances
 * progress and calls showNextStory at the end. Every move to another story, and every hand-over to
 * a section or close, pauses the timer. It starts again only through resumeStory, for example from
 * onImageLoaded. Section changes are passed to the view, and onPositionChanged marks the shown
 * story as viewed.
 */
package ru.obretec.mobile.ebs.presentation.stories

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.BankServiceDto
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler
import ru.obretec.mobile.ebs.ui.widget.SwipeDirection

/**
 * Plays the stories of one section: each story runs for a fixed time, then the next one follows;
 * after the last story the next section (or, for a single section, the player's end) follows.
 * The playback stops while a story's image loads and while the page is paused.
 */
@InjectViewState
class StoriesPresenter(
    private val appRouter: AppRouter,
    private val storiesInteractor: IStoriesInteractor,
    private val errorHandler: IUserErrorHandler,
    private val registrationInteractor: IRegistrationInteractor
) : BasePresenter<StoriesView>() {

    /**
     * Sorted by sortField once they are loaded, and empty until then.
     */
    private var stories: List<Story> = emptyList()
    /**
     * Index into stories of the story being shown.
     */
    private var position = 0
    /**
     * Fraction of the current story already played, from 0 up to about 1.
     */
    private var progress = 0f
    /**
     * When true, running past the last story closes the player instead of moving to the next
     * section.
     */
    private var isSingleSection = false

    fun initStories(sectionId: Int, isSingleLocalSection: Boolean) {
        isSingleSection = isSingleLocalSection
        // Content stays hidden until the stories arrive. On a load error it remains hidden.
        viewState.hideContent()
        storiesInteractor.getSectionStories(sectionId)
            .subscribe(
                { sectionStories ->
                    stories = sectionStories.sortedBy { it.sortField }
                    viewState.setStoriesCount(stories.size)
                    stories.firstOrNull()?.let { viewState.setTitle(it.sectionName) }
                    // With an empty list showCurrentStory does nothing, so only the count of 0 and
                    // showContent reach the view.
                    showCurrentStory()
                    viewState.showContent()
                },
                { viewState.hideContent() }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    fun resumeStory() {
        // Skips the call when there is nothing to play, or when a timer is still kept under
        // TIMER_KEY as hasDisposable reports. This keeps repeated resume calls from stacking
        // timers.
        if (stories.isEmpty() || hasDisposable(TIMER_KEY)) return
        Observable.interval(TICK_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // Each 50 ms tick adds 50 / 5000 = 0.01, so a story ends after about 100 ticks, or
                // about 5 seconds.
                progress += TICK_MILLIS.toFloat() / STORY_DURATION_MILLIS
                // The value sent to the view is capped at 1, even if the float sum overshoots
                // slightly.
                viewState.setProgress(progress.coerceAtMost(1f))
                // Every branch of showNextStory pauses this timer, so the next story waits for
                // resumeStory.
                if (progress >= 1f) showNextStory()
            }
            .disposeOnFinishByKey(TIMER_KEY)
    }

    /**
     * Progress is kept, so a later resumeStory continues from the same point rather than from
     * zero.
     */
    fun pauseStory() {
        disposeByKey(TIMER_KEY)
    }

    /**
     * The image of the story is being loaded; the story waits for it.
     */
    fun startStoryLoading() = pauseStory()

    fun onImageLoaded() = resumeStory()

    /**
     * After a failed image load the story stays paused until the user taps, swipes or closes.
     */
    fun onImageLoadError() = pauseStory()

    /**
     * With 3 stories at position 1 it shows position 2. At position 2 it closes a single section,
     * or otherwise pauses and hands over to the next section.
     */
    fun showNextStory() {
        when {
            position < stories.lastIndex -> showStoryAt(position + 1)
            isSingleSection -> onCloseClick()
            else -> {
                pauseStory()
                viewState.onNextSection()
            }
        }
    }

    /**
     * At position 0 it hands over to the previous section instead of moving back.
     */
    fun showPreviousStory() {
        if (position > 0) {
            showStoryAt(position - 1)
        } else {
            pauseStory()
            viewState.onPreviousSection()
        }
    }

    /**
     * Swipes skip straight to a neighbouring section, whatever story is current.
     */
    fun onSwipe(direction: SwipeDirection) {
        when (direction) {
            SwipeDirection.LEFT -> viewState.onNextSection()
            SwipeDirection.RIGHT -> viewState.onPreviousSection()
            SwipeDirection.NONE -> Unit
        }
    }

    /**
     * Starts the current story again.
     */
    fun onStoryTap() = showStoryAt(position)

    /**
     * The story at the new position has been shown.
     */
    fun onPositionChanged() {
        // An out-of-range position is ignored. Errors from marking the story viewed are swallowed
        // by onErrorComplete.
        stories.getOrNull(position)?.let { story ->
            storiesInteractor.setStoryViewed(story).onErrorComplete().subscribe().disposeOnFinish()
        }
    }

    fun openStory(story: Story.RemoteStory) {
        // Paused first so that the story does not run on while the link or screen is open.
        pauseStory()
        val link = story.linkWeb
        val bankServiceInfo = story.bankServiceInfo
        when {
            // A non-empty web link wins over the bank service info. If both are missing, the story
            // is only paused.
            !link.isNullOrEmpty() -> appRouter.openLink(link)
            bankServiceInfo != null -> appRouter.navigateTo(Screens.BankServices(
                BankServiceDto(bankServiceInfo.serviceId, bankServiceInfo.categoryId, bankServiceInfo.categoryName)
            ))
        }
    }

    fun onCloseClick() {
        // The timer stops before the view is told the stories are hidden and the screen exits.
        pauseStory()
        viewState.onStoriesHidden()
        appRouter.exit()
    }

    /**
     * Pausing here drops the old story's timer. The new story starts at zero and waits for
     * resumeStory.
     */
    private fun showStoryAt(newPosition: Int) {
        pauseStory()
        position = newPosition
        showCurrentStory()
    }

    /**
     * Passes the next story, or null for the last one, along with whether this story is the first.
     */
    private fun showCurrentStory() {
        val current = stories.getOrNull(position) ?: return
        progress = 0f
        viewState.setProgress(progress)
        viewState.setCurrentPosition(position)
        viewState.showStory(current, stories.getOrNull(position + 1), position, position == 0)
    }

    private companion object {
        const val LOAD_KEY = "stories_load_key"
        const val TIMER_KEY = "stories_timer_key"
        /**
         * Tick interval of the playback timer, in milliseconds.
         */
        const val TICK_MILLIS = 50L
        /**
         * Play time of one story. Together with TICK_MILLIS it sets the step of 0.01 per tick.
         */
        const val STORY_DURATION_MILLIS = 5000L
    }
}
