package ru.obretec.ebs.verification.adapter.base.data.provider

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider

/**
 * Implementation of [IRemoteEbsSessionProvider], to get remote EBS session instance.
 *
 * @property appInteractor provides the settings that select the client
 * @property okHttpClientProvider provides access to [OkHttpClient]
 */
class RemoteEbsSessionProvider(
    private val appInteractor: IAppInteractor,
    private val okHttpClientProvider: IOkHttpClientProvider
) : IRemoteEbsSessionProvider {

    /**
     * Cached instance of [OkHttpClient], used when the secure client is disabled.
     */
    private var defaultClient: OkHttpClient? = null

    /**
     * Cached instance of [OkHttpClient], used when the secure client is enabled.
     */
    private var secureClient: OkHttpClient? = null

    /**
     * Only the Cookie header is set for each request, and the value is sent exactly as given.
     */
    private fun buildRequest(
        uri: String,
        cookie: String
    ): Request {
        return Request.Builder()
            .url(uri)
            .header("Cookie", cookie)
            .build()
    }

    /**
     * fromCallable defers the blocking call until subscription and turns a thrown exception into
     * an error.
     */
    private fun sendRequestAsync(request: Request): Single<Response> =
        Single.fromCallable {
            executeRequest(request)
        }

    /**
     * The returned Response is not closed here. The subscriber owns it and must close its body.
     */
    private fun executeRequest(request: Request): Response {
        val okHttpClient = getClient()
        val call = okHttpClient.newCall(request)
        return call.execute()
    }

    /**
     * The preference is read for each request, so a change applies to the next fetch. Each client
     * is built once from the provider and then reused.
     */
    private fun getClient(): OkHttpClient =
        if (appInteractor.appInfo.type.isSecure) {
            getSecureClient()
        } else {
            getDefaultClient()
        }

    private fun getSecureClient(): OkHttpClient =
        secureClient ?: okHttpClientProvider.getOkHttpClient()
            .also { secureClient = it }

    private fun getDefaultClient(): OkHttpClient =
        defaultClient ?: okHttpClientProvider.getOkHttpClient()
            .also { defaultClient = it }

    /**
     * Returns remote EBS session instance.
     *
     * @return response for the session request.
     */
    override fun fetchSession(
        uri: String,
        cookie: String
    ): Single<Response> =
        Single.fromCallable { buildRequest(uri, cookie) }
            .flatMap { sendRequestAsync(it) }
}
