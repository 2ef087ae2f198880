package ru.obretec.mobile.ebs.domain.disclaimer.repository

import com.google.gson.Gson
import io.reactivex.Observable
import ru.obretec.ebs.common.network.ICacheableFetcher
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel
import ru.obretec.mobile.ebs.domain.disclaimer.remote.IDisclaimerApi

/**
 * The settings received from the server are kept in the response cache, so that they can still be
 * shown when the servers fail.
 */
class DisclaimerRepository(
    private val gson: Gson,
    private val api: IDisclaimerApi,
    private val cacher: IUserResponseCacher,
    private val fetcher: ICacheableFetcher,
) : IDisclaimerRepository {

    /**
     * The cached settings come first; with an empty cache that part fails with
     * NoSuchElementException, unless the server is also asked, in which case that part is skipped.
     * The server's settings are saved to the cache before they are emitted.
     */
    override fun getDisclaimerSettings(withCache: Boolean, withRemote: Boolean): Observable<DisclaimerSettingsModel> {
        val cached = if (withCache) {
            cachedSettings().onErrorResumeNext { e: Throwable ->
                if (withRemote && e is NoSuchElementException) Observable.empty<DisclaimerSettingsModel>()
                else Observable.error<DisclaimerSettingsModel>(e)
            }
        } else {
            Observable.empty()
        }
        val remote = if (withRemote) {
            api.getDisclaimerSettings().flatMapObservable { settings ->
                fetcher.fetch(settings, gson, DisclaimerSettingsModel::class.java, strategy(fromCacheOnly = false), null)
            }
        } else {
            Observable.empty()
        }
        return cached.concatWith(remote)
    }

    /**
     * In the cache-and-update mode the fetcher does not use the remote value and reads the cache
     * alone, so no value is passed (RxJava never emits null, so the items are never null).
     */
    private fun cachedSettings(): Observable<DisclaimerSettingsModel> =
        fetcher.fetch<DisclaimerSettingsModel?>(null, gson, DisclaimerSettingsModel::class.java, strategy(fromCacheOnly = true), null)
            .map { checkNotNull(it) }

    /** The cache is not read before the request (forceRequest), only as the result or fallback. */
    private fun strategy(fromCacheOnly: Boolean) =
        cacher.withOwner(ResponseStrategy(forceRequest = true, updateCache = fromCacheOnly, key = DISCLAIMER_SETTINGS_KEY))

    private companion object {
        const val DISCLAIMER_SETTINGS_KEY = "disclaimer.settings"
    }
}
