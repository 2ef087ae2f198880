package ru.obretec.mobile.ebs.model.repository.stories

import io.reactivex.Observable
import ru.obretec.mobile.ebs.model.entity.stories.Story

interface IStoriesRepository {

    /**
     * The saved stories, or fresh ones when none are saved or [forceReload] is set.
     */
    fun getStories(forceReload: Boolean): Observable<List<Story>>

    fun isStoryViewed(story: Story): Boolean

    fun setStoryViewed(story: Story)

    /**
     * Drops the saved stories and the marks of viewed ones.
     */
    fun clear()
}
