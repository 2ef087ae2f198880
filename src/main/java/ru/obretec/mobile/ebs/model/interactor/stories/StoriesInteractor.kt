/*
 * Reads the first list of stories from the repository without a forced reload and orders it by
 * section id, then by sortField. It then takes either the distinct section ids or the stories of
 * one section from that order.
 */
package ru.obretec.mobile.ebs.model.interactor.stories

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository

class StoriesInteractor(
    private val storiesRepository: IStoriesRepository,
    private val schedulersProvider: ISchedulersProvider
) : IStoriesInteractor {

    /**
     * distinct keeps the first occurrence, so the ids come out in ascending order. For example,
     * stories (section 2, sort 1), (section 1, sort 5), (section 1, sort 2) give [1, 2]. The order
     * here comes from the ids, unlike the covers of MainStoriesInteractor.
     */
    override fun getSectionIds(): Single<List<Int>> =
        sortedStories().map { stories -> stories.map { it.sectionId }.distinct() }
            .singleOnIo(schedulersProvider)

    override fun getSectionStories(sectionId: Int): Single<List<Story>> =
        sortedStories().map { stories -> stories.filter { it.sectionId == sectionId } }
            .singleOnIo(schedulersProvider)

    override fun setStoryViewed(story: Story): Completable =
        Completable.fromAction { storiesRepository.setStoryViewed(story) }
            .completableOnIo(schedulersProvider)

    private fun sortedStories(): Single<List<Story>> =
        storiesRepository.getStories(false)
            .firstOrError()
            .map { stories -> stories.sortedWith(compareBy<Story>({ it.sectionId }, { it.sortField })) }
}
