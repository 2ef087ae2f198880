package ru.obretec.ebs.verification.adapter.base.data.provider

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.verification.adapter.base.data.remote.IRemoteAdapterApi

/**
 * Implementation of [IRemoteAdapterApiProvider], provides remote Adapter API access instance.
 *
 * @property okHttpClientProvider a [IOkHttpClientProvider] instance is used for build Adapter API access.
 * @property gson a [Gson] instance is used for Adapter API Response parsing.
 */
class RemoteAdapterApiProvider(
    private val okHttpClientProvider: IOkHttpClientProvider,
    private val gson: Gson,
    private val appInteractor: IAppInteractor
) : IRemoteAdapterApiProvider {

    /**
     * Cached instance of Adapter API access instance.
     */
    private var defaultApi: IRemoteAdapterApi? = null

    /**
     * Cached instance used while legacy mode is on. It is kept apart from defaultApi, so switching
     * modes never returns the other mode's instance.
     */
    private var legacyApi: IRemoteAdapterApi? = null

    /**
     * Builds [Retrofit] instance using OkHttpClient from [okHttpClientProvider] and base URL [apiUri].
     *
     * @param apiUri Adapter API base URL value.
     * @return [Retrofit] instance.
     */
    private fun buildRetrofit(apiUri: String): Retrofit =
        createRetrofit(okHttpClientProvider.getOkHttpClient(), apiUri)

    private fun buildLegacyRetrofit(apiUri: String): Retrofit =
        createRetrofit(okHttpClientProvider.getOkHttpClient(), apiUri)

    /**
     * Responses are parsed with the injected gson, so its settings apply to every Adapter API
     * call.
     */
    private fun createRetrofit(client: OkHttpClient, apiUri: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiUri)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Appends a trailing slash to [apiUri] if it is missing.
     *
     * @param apiUri base URL to normalize
     */
    private fun withTrailingSlash(apiUri: String): String {
        // Retrofit rejects a base URL that does not end in a slash. For example, ".../api" becomes
        // ".../api/", and ".../api/" is returned unchanged.
        return if (apiUri.endsWith("/")) {
            apiUri
        } else {
            "$apiUri/"
        }
    }

    /**
     * The first call fixes the cached instance. Later calls with a different apiUri still get the
     * one built for the first URI.
     */
    private fun getDefaultApi(apiUri: String): IRemoteAdapterApi =
        defaultApi ?: buildRetrofit(apiUri)
            .create(IRemoteAdapterApi::class.java)
            .also { defaultApi = it }

    private fun getLegacyApi(apiUri: String): IRemoteAdapterApi =
        legacyApi ?: buildLegacyRetrofit(apiUri)
            .create(IRemoteAdapterApi::class.java)
            .also { legacyApi = it }

    /**
     * The mode is read on every call, so changing the preference switches between the two caches
     * without rebuilding either.
     */
    private fun selectApi(apiUri: String): IRemoteAdapterApi =
        if (isLegacyMode) {
            getLegacyApi(withTrailingSlash(apiUri))
        } else {
            getDefaultApi(withTrailingSlash(apiUri))
        }

    private val isLegacyMode: Boolean
        get() = appInteractor.appInfo.isOldVerificationAvailable

    /**
     * Returns remote Adapter API access instance.
     *
     * @return Adapter API instance.
     */
    override fun getApi(apiUri: String): Single<IRemoteAdapterApi> =
        Single.fromCallable { selectApi(apiUri) }
}
