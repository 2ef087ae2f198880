/*
 * Loads stories through fetchWithStrategy with a cached answer under STORIES_KEY, and keeps viewed
 * marks as a string set in key storage. A mark joins the story id with its page version, so a
 * story reads as viewed only while its version matches the one that was marked.
 */
package ru.obretec.mobile.ebs.model.repository.stories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.common.network.cache.fetchWithStrategy
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.entity.stories.Story

/**
 * A story counts as viewed in the version of its page that was shown: when the page changes on
 * the server it is new again.
 */
class StoriesRepository(
    private val userApi: IUserApi,
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
    private val userResponseCacher: IUserResponseCacher
) : IStoriesRepository {

    /**
     * The explicit type widens the stream to List<Story>, while cached entries are parsed back as
     * RemoteStory through storiesType.
     */
    override fun getStories(forceReload: Boolean): Observable<List<Story>> =
        userApi.getStories()
            .map<List<Story>> { it.result.orEmpty() }
            .fetchWithStrategy(
                gson,
                storiesType,
                userResponseCacher.withOwner(ResponseStrategy(forceRequest = forceReload, updateCache = false, key = STORIES_KEY))
            )

    override fun isStoryViewed(story: Story): Boolean = viewedKey(story) in viewedStories()

    override fun setStoryViewed(story: Story) {
        // The whole set is read, extended and written back; marking the same story twice leaves
        // the set unchanged.
        keyStorage.putStringSet(VIEWED_KEY, viewedStories() + viewedKey(story)).commit()
    }

    override fun clear() {
        userResponseCacher.remove(STORIES_KEY)
        keyStorage.remove(VIEWED_KEY).commit()
    }

    private fun viewedStories(): Set<String> = keyStorage.getStringSet(VIEWED_KEY, emptySet())

    /**
     * E.g. a remote story with id 12 and page version 3 gives 12:3; any other kind of story gets
     * 0, as in 12:0.
     */
    private fun viewedKey(story: Story) = "${story.id}:${(story as? Story.RemoteStory)?.pageVersion ?: 0}"

    private companion object {
        const val STORIES_KEY = "stories.list"
        const val VIEWED_KEY = "stories.viewed"
        val storiesType = object : TypeToken<List<Story.RemoteStory>>() {}.type
    }
}
