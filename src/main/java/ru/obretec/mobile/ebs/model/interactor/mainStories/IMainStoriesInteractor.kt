package ru.obretec.mobile.ebs.model.interactor.mainStories

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.stories.Story

interface IMainStoriesInteractor {

    /**
     * The cover of each section for the main screen: its first story, the sections with stories
     * not yet viewed first. [forceReload] loads the stories again.
     */
    fun getSectionCovers(forceReload: Boolean): Single<List<Story>>
}
