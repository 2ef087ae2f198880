/*
 * Subclasses supply only the base URL. getApi looks the class up in a copy of the cache and, on a
 * miss, builds a Retrofit API and stores it, so an API is built only after the cache is cleared or
 * when none is stored yet.
 */
package ru.obretec.ebs.core.oldcore.api.data.provider

import com.google.gson.Gson
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates Retrofit APIs against [getBaseUrl] with the client of [okHttpClientProvider], and
 * keeps each one, by class name, until [resetApis].
 */
abstract class ICoreApiProvider(
    private val gson: Gson,
    private val okHttpClientProvider: IOkHttpClientProvider,
) {
    /**
     * Keyed by the interface's Class.name; every read and write locks on this map.
     */
    private val apis = mutableMapOf<String, Any>()

    abstract fun getBaseUrl(): String

    @Suppress("UNCHECKED_CAST")
    open fun <T> getApi(clazz: Class<T>): Single<T> =
        Single.fromCallable { (apiCache()[clazz.name] ?: createApi(clazz)) as T }

    fun <T> provideApi(clazz: Class<T>): Single<T> = getApi(clazz)

    /**
     * Copies the map under the lock so lookups run without holding it.
     */
    protected fun apiCache(): Map<String, Any> = synchronized(apis) { apis.toMap() }

    /**
     * Called inside fromCallable, so the API is built when the Single is subscribed, not when
     * getApi is called.
     */
    protected fun createApi(clazz: Class<*>): Any {
        val api = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(okHttpClientProvider.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
        synchronized(apis) { apis[clazz.name] = api }
        return api
    }

    /**
     * The next getApi then builds again with whatever getBaseUrl and the client provider return at
     * that point.
     */
    protected fun resetApis() = synchronized(apis) { apis.clear() }
}
