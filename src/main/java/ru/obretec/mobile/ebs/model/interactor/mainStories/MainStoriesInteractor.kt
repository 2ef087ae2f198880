/*
 * Picks one cover story per section from the first list of stories in the repository and orders
 * the covers. The order comes from each story's sortField and from whether the repository reports
 * it as viewed.
 */
package ru.obretec.mobile.ebs.model.interactor.mainStories

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.mobile.ebs.model.entity.stories.Story
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository

class MainStoriesInteractor(
    private val storiesRepository: IStoriesRepository,
    private val schedulersProvider: ISchedulersProvider
) : IMainStoriesInteractor {

    /**
     * Stories are grouped by section and each group is sorted by sortField. Groups in which every
     * story is viewed sort after the others (false before true), and ties go by the smallest
     * sortField. For example, with A = [sort 1 viewed, sort 3 viewed] and B = [sort 5 unviewed],
     * the covers are B's story 5, then A's story 1. groupBy never yields an empty group, so
     * first() always has an element.
     */
    override fun getSectionCovers(forceReload: Boolean): Single<List<Story>> =
        storiesRepository.getStories(forceReload)
            .firstOrError()
            .map { stories ->
                stories.groupBy { it.sectionId }
                    .values
                    .map { section -> section.sortedBy { it.sortField } }
                    .sortedWith(
                        compareBy<List<Story>>(
                            { section -> section.all(storiesRepository::isStoryViewed) },
                            { section -> section.first().sortField }
                        )
                    )
                    .map { it.first() }
            }
            .singleOnIo(schedulersProvider)
}
