/*
 * Builds the remote EBS API lazily and caches it. getRemoteApi defers the work into a Single, and
 * on first subscription getOrCreateApi builds Retrofit from the provided OkHttp client and the
 * app's base URL. Later subscriptions reuse the stored instance, so the base URL is read only
 * once.
 */
package ru.obretec.ebs.verification.ebs.base.data.provider

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.verification.ebs.base.data.remote.IRemoteEbsApi

internal class RemoteEbsApiProvider(
    private val appInteractor: IAppInteractor,
    private val okHttpClientProvider: IOkHttpClientProvider,
    private val gson: Gson,
) : IRemoteEbsApiProvider {

    /**
     * Stays null until the first subscription, then holds the instance that all later calls
     * return.
     */
    private var remoteApi: IRemoteEbsApi? = null

    /**
     * fromCallable runs nothing until subscribed, so construction happens on whatever scheduler
     * the caller subscribes on.
     */
    override fun getRemoteApi(): Single<IRemoteEbsApi> =
        Single.fromCallable { getOrCreateApi() }

    private fun getOrCreateApi(): IRemoteEbsApi {
        if (remoteApi == null) {
            remoteApi = createRetrofit(
                okHttpClient = okHttpClientProvider.getOkHttpClient(),
                baseUrl = appInteractor.appInfo.baseUrl,
            ).create(IRemoteEbsApi::class.java)
        }
        return remoteApi!!
    }

    /**
     * The RxJava2 adapter lets API methods return Single, and the Gson converter serialises bodies
     * with the injected Gson.
     */
    private fun createRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: String,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

}
