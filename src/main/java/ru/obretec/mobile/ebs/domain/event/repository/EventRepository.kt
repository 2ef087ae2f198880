/*
 * Persists one interrupted timestamp per request id in key storage as decimal text and reads it
 * back, each inside a deferred Rx callable.
 */
package ru.obretec.mobile.ebs.domain.event.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository

class EventRepository(private val keyStorage: IKeyStorage) : IEventRepository {

    override fun saveInterruptedTime(requestId: String, millis: Long): Completable =
        Completable.fromCallable {
            keyStorage.putString(buildKey(requestId, KEY_INTERRUPTED_TIME), "$millis").commit()
        }

    /**
     * A null stored value becomes an empty string here instead of null.
     */
    override fun loadInterruptedTime(requestId: String): Single<String> =
        Single.fromCallable {
            keyStorage.getString(buildKey(requestId, KEY_INTERRUPTED_TIME)).orEmpty()
        }

    /**
     * For example, requestId "r1" gives the key "r1.ebs.interrupted_time", so distinct ids never
     * share an entry.
     */
    private fun buildKey(requestId: String, secondaryKey: String) =
        "$requestId.$ATTR_NAME_BASE.$secondaryKey"

    companion object {
        private const val ATTR_NAME_BASE = "ebs"
        private const val KEY_INTERRUPTED_TIME = "interrupted_time"
    }
}
