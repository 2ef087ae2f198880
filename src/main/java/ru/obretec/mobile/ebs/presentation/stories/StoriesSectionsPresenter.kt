/*
 * Loads the list of section ids through the interactor and gives the view one StoriesSection per
 * id plus the page to open first; closing leaves through the router. Both result paths switch the
 * progress off before they show content or the error.
 */
package ru.obretec.mobile.ebs.presentation.stories

import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.entity.main.StoriesSection
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler

/**
 * Loads the sections of stories and starts the player at the asked section.
 */
@InjectViewState
class StoriesSectionsPresenter(
    private val appRouter: AppRouter,
    private val storiesInteractor: IStoriesInteractor,
    private val errorHandler: IUserErrorHandler
) : BasePresenter<StoriesSectionsView>() {

    fun loadSections(startSectionId: Int) {
        viewState.showProgress(true)
        storiesInteractor.getSectionIds()
            .subscribe(
                { ids ->
                    viewState.showProgress(false)
                    viewState.showContent()
                    // indexOf gives -1 for an id not in the list, and that is raised to 0. For ids
                    // [5, 8, 9], a start of 8 opens page 1 and a start of 3 opens page 0.
                    viewState.showStoriesSections(ids.map(::StoriesSection), ids.indexOf(startSectionId).coerceAtLeast(0))
                },
                {
                    viewState.showProgress(false)
                    viewState.showError()
                }
            )
            .disposeOnFinishByKey(SECTIONS_KEY)
    }

    fun closeStories() {
        appRouter.exit()
    }

    private companion object {
        const val SECTIONS_KEY = "stories_sections_key"
    }
}
