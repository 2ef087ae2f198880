/*
 * Builds the disclaimer stack from the network up. It makes a client set up only by
 * IOkHttpConfigurator, then a Retrofit on AppInfo.baseUrl with RxJava2 calls and Gson conversion,
 * then the API from that Retrofit. A repository reads the API through a cacheable fetcher and the
 * user response cacher, and the interactor ties the repository to the interceptor and the app
 * lifecycle. The "disclaimer" qualifier on the client, the Retrofit and the API argument keeps
 * this chain apart from the unqualified network bindings.
 */
package ru.obretec.mobile.ebs.di.module.app

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.CacheableFetcher
import ru.obretec.ebs.common.network.ICacheableFetcher
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.mobile.ebs.data.network.DisclaimerInteractor
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.data.network.InternalServerErrorInterceptor
import ru.obretec.mobile.ebs.domain.disclaimer.remote.IDisclaimerApi
import ru.obretec.mobile.ebs.domain.disclaimer.repository.DisclaimerRepository
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository

/**
 * The disclaimer has its own OkHttpClient and Retrofit without the shared interceptors, because
 * InternalServerErrorInterceptor itself asks the disclaimer repository.
 */
@Module
class DisclaimerModule {

    /**
     * Starts from an empty OkHttpClient.Builder, so the client has only what the configurator
     * adds. The binding is unscoped, so each request builds a new client.
     */
    @Provides
    @Named("disclaimer")
    fun provideDisclaimerOkHttpClient(configurator: IOkHttpConfigurator): OkHttpClient =
        configurator.configure(OkHttpClient.Builder()).build()

    /**
     * The client parameter carries the same qualifier. Without it, Dagger would look up the
     * unqualified OkHttpClient binding instead.
     */
    @Provides
    @Named("disclaimer")
    fun provideDisclaimerRetrofit(
        @Named("disclaimer") client: OkHttpClient,
        gson: Gson,
        appInfo: AppInfo
    ): Retrofit = Retrofit.Builder()
        .baseUrl(appInfo.baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Uses the qualified Retrofit, so disclaimer calls go through the client built in this module.
     */
    @Provides
    fun provideDisclaimerApi(@Named("disclaimer") retrofit: Retrofit): IDisclaimerApi =
        retrofit.create(IDisclaimerApi::class.java)

    /**
     * A new fetcher is created on each request, so repositories built from separate requests do
     * not share one fetcher.
     */
    @Provides
    fun provideCacheableFetcher(): ICacheableFetcher = CacheableFetcher()

    /**
     * The Gson instance is the same unqualified binding that the Retrofit converter uses.
     */
    @Provides
    fun provideDisclaimerRepository(
        gson: Gson,
        api: IDisclaimerApi,
        cacher: IUserResponseCacher,
        fetcher: ICacheableFetcher
    ): IDisclaimerRepository = DisclaimerRepository(gson, api, cacher, fetcher)

    /**
     * Joins the repository with the schedulers, the app lifecycle and
     * InternalServerErrorInterceptor. The interceptor is requested by its concrete class.
     */
    @Provides
    fun provideDisclaimerInteractor(
        schedulersProvider: ISchedulersProvider,
        interceptor: InternalServerErrorInterceptor,
        lifecycle: IAppLifecycle,
        repository: IDisclaimerRepository
    ): IDisclaimerInteractor = DisclaimerInteractor(schedulersProvider, interceptor, lifecycle, repository)
}
