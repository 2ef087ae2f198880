package ru.obretec.mobile.ebs.model.interactor.stories

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.stories.Story

interface IStoriesInteractor {

    /**
     * The ids of the sections, in the order of their stories.
     */
    fun getSectionIds(): Single<List<Int>>

    /**
     * The stories of the section [sectionId], in their order.
     */
    fun getSectionStories(sectionId: Int): Single<List<Story>>

    fun setStoryViewed(story: Story): Completable
}
