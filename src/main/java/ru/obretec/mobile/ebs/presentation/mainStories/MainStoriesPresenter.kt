/*
 * Shows the row of story-section covers on the main screen. The presenter asks the interactor for
 * covers when the first view attaches and again on every loadStories call. It turns the answer
 * into exactly one of two view calls after showLoading: showStories for a non-empty list, or
 * hideStories for an empty list or an error. Each load's subscription is registered with the base
 * presenter under LOAD_KEY. A cover click only navigates and does not touch the view.
 */
package ru.obretec.mobile.ebs.presentation.mainStories

import moxy.InjectViewState
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.StoriesSectionsDto
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import timber.log.Timber

/**
 * Loads the covers of the sections of stories; a cover opens the player at its section. Without
 * a usable network the stored covers are shown instead of new ones.
 */
@InjectViewState
class MainStoriesPresenter(
    private val router: AppRouter,
    private val mainStoriesInteractor: IMainStoriesInteractor,
    private val networkManager: INetworkManager
) : BasePresenter<MainStoriesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load is never forced, so the interactor may answer from what it already holds.
        loadStories(false)
    }

    fun loadStories(forceReload: Boolean) {
        viewState.showLoading()
        // A reload is passed on as forced only when the network is usable. For example,
        // forceReload true while offline sends false, so the interactor is asked without forcing.
        mainStoriesInteractor.getSectionCovers(forceReload && networkManager.isNetworkUsable())
            .subscribe(
                { covers -> if (covers.isEmpty()) viewState.hideStories() else viewState.showStories(covers) },
                {
                    // An error is logged and then hides the block exactly like an empty list, so
                    // the user sees no error placeholder.
                    Timber.e(it)
                    viewState.hideStories()
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    fun onStoryClick(story: Story) {
        // The player is opened at the clicked story's section, with true passed as the second
        // field of the DTO.
        router.navigateTo(Screens.StoriesSectionsScreen(StoriesSectionsDto(story.sectionId, true)))
    }

    private companion object {
        const val LOAD_KEY = "main_stories_key"
    }
}
