/*
 * Wires the app's networking stack. A plain OkHttpClient and Retrofit point at AppInfo.baseUrl,
 * and several ICoreApiProvider instances are told apart by @Named qualifiers and built over either
 * OkHttpClientProvider or GostOkHttpClientProvider. One unqualified List<Interceptor>, holding the
 * logout interceptor and then the internal-server-error interceptor, goes into every client
 * provider and into the raw OkHttpClient. The logout interceptor is fed a Dagger multibound
 * Set<ILogoutCase>. Endpoint parameters come from AppInfo's base URLs and API version. No method
 * here has a scope annotation, so Dagger builds a new instance for each injection.
 */
package ru.obretec.mobile.ebs.di.module.app

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.common.network.model.NetworkRequests
import ru.obretec.ebs.core.base.data.network.AppApiInterceptor
import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.AccessDeniedAndErrorCode000133LogoutCase
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.HtmlBodyAndErrorCode400LogoutCase
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.PersonMeRequestLogoutCase
import ru.obretec.ebs.core.base.data.provider.ApiProvider
import ru.obretec.ebs.core.base.data.provider.GostApiProvider
import ru.obretec.ebs.core.base.data.provider.GostOkHttpClientProvider
import ru.obretec.ebs.core.base.data.provider.OkHttpClientProvider
import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiGostParameters
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiParameters
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core_logging.data.api.dataSource.MetricsApiSource
import ru.obretec.mobile.ebs.data.network.AppOkHttpConfigurator
import ru.obretec.mobile.ebs.data.network.InternalServerErrorInterceptor
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository

@Module
@JvmSuppressWildcards
class NetworkModule {
    /**
     * Takes the unqualified OkHttpClient from provideOkHttpClient, so Retrofit calls pass through
     * AppApiInterceptor and the shared interceptors. The RxJava2 adapter lets interface methods
     * return Rx types, and Gson does the body conversion.
     */
    @Provides
    fun provideRetrofit(
        client: OkHttpClient,
        gson: Gson,
        appInfo: AppInfo
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(appInfo.baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * The non-GOST provider is built over the unqualified IOkHttpClientProvider from
     * provideCoreOkHttpClientProvider and over ApiParameters from appInfo.baseUrl. It is injected
     * by name into the person, push, metrics and auth-identity bindings.
     */
    @Provides
    @Named("app_provider")
    fun provideCoreApiProvider(
        okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson,
        params: ApiParameters
    ): ICoreApiProvider {
        return ApiProvider(
            okHttpClientProvider,
            gson,
            params
        )
    }

    /**
     * Uses the same "other" parameters as "gost_other". The only difference is the client
     * provider, whose interceptor list starts with AppApiInterceptor. RegistrationModule injects
     * it for the registration repository.
     */
    @Provides
    @Named("gost_app_provider")
    fun provideCoreGostWithEndpointTransformationApiProvider(
        @Named("gost_ok_http_client_provider_with_app_interceptor") okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson,
        @Named("other") params: ApiGostParameters,
        appStateData: IAppStateRepository,
        skziLibStateHolder: ISkziLibStateHolder
    ): ICoreApiProvider {
        return GostApiProvider(
            okHttpClientProvider,
            gson,
            params,
            appStateData,
            skziLibStateHolder
        )
    }

    /**
     * Targets appInfo.altGostBaseUrl through the "alt" parameters. Its GOST client provider has
     * only the shared interceptors and no AppApiInterceptor.
     */
    @Provides
    @Named("gost_alt")
    fun provideCoreGostApiProvider(
        @Named("gost_ok_http_client_provider") okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson,
        @Named("alt") params: ApiGostParameters,
        appStateData: IAppStateRepository,
        skziLibStateHolder: ISkziLibStateHolder
    ): ICoreApiProvider {
        return GostApiProvider(
            okHttpClientProvider,
            gson,
            params, appStateData,
            skziLibStateHolder
        )
    }

    /**
     * This GOST client provider gets the shared interceptor list unchanged. Both "gost_alt" and
     * "gost_other" take it by name.
     */
    @Provides
    @Named("gost_ok_http_client_provider")
    fun provideCoreGostOkHttpClientProvider(
        securitySSL: ISecuritySSL,
        okHttpConfigurator: IOkHttpConfigurator,
        interceptors: @JvmSuppressWildcards List<Interceptor>
    ): IOkHttpClientProvider {
        return GostOkHttpClientProvider(
            securitySSL,
            okHttpConfigurator,
            interceptors
        )
    }

    /**
     * Uses the gostBaseUrl-based "other" parameters over the GOST client without
     * AppApiInterceptor. MetricsApiSource takes it by name.
     */
    @Provides
    @Named("gost_other")
    fun provideGostApiProviderOther(
        @Named("gost_ok_http_client_provider") okHttpClientProvider: IOkHttpClientProvider,
        gson: Gson,
        @Named("other") params: ApiGostParameters,
        appStateData: IAppStateRepository,
        skziLibStateHolder: ISkziLibStateHolder
    ): ICoreApiProvider {
        return GostApiProvider(
            okHttpClientProvider,
            gson,
            params,
            appStateData,
            skziLibStateHolder
        )
    }

    /**
     * AppApiInterceptor is built from appInteractor.getAppInfo() when this method runs, not from
     * an injected AppInfo. The list concatenation produces a new list, so the injected shared list
     * is left as it is.
     */
    @Provides
    @Named("gost_ok_http_client_provider_with_app_interceptor")
    fun provideCoreOkHttpClientWithEndpointTransformationProvider(
        securitySSL: ISecuritySSL,
        appInteractor: IAppInteractor,
        okHttpConfigurator: IOkHttpConfigurator,
        interceptors: @JvmSuppressWildcards List<Interceptor>
    ): IOkHttpClientProvider {
        // The app interceptor runs first, then the shared interceptors
        return GostOkHttpClientProvider(
            securitySSL,
            okHttpConfigurator,
            listOf<Interceptor>(AppApiInterceptor(appInteractor.getAppInfo())) + interceptors
        )
    }

    /**
     * This unqualified client provider has no ISecuritySSL, unlike the GOST ones. "app_provider"
     * is the only provider in this module that uses it.
     */
    @Provides
    fun provideCoreOkHttpClientProvider(
        okHttpConfigurator: IOkHttpConfigurator,
        interceptors: @JvmSuppressWildcards List<Interceptor>
    ): IOkHttpClientProvider {
        return OkHttpClientProvider(
            okHttpConfigurator,
            interceptors
        )
    }


    /**
     * Interceptors are added in this order: AppApiInterceptor, then the shared list in its order
     * (logout, then internal server error). The configurator runs last on the same builder, so
     * anything it sets or adds comes after them.
     */
    @Provides
    fun provideOkHttpClient(
        networkManager: INetworkManager,
        appInfo: AppInfo,
        okHttpConfigurator: IOkHttpConfigurator,
        interceptors: @JvmSuppressWildcards List<Interceptor>
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(AppApiInterceptor(appInfo))
            .apply { interceptors.forEach { addInterceptor(it) } }
            .apply { okHttpConfigurator.configure(this) }
            .build()
    }

    /**
     * The configurator gets the NetworkRequests from provideNetworkRequests, which is unscoped, so
     * each configurator instance gets its own NetworkRequests.
     */
    @Provides
    fun provideOkHttpConfigurator(
        networkRequests: NetworkRequests,
        timeLogger: ITimeLogger
    ): IOkHttpConfigurator {
        return AppOkHttpConfigurator(
            networkRequests,
            timeLogger
        )
    }

    @Provides
    @IntoSet
    fun provideHtmlBodyCase(): ILogoutCase = HtmlBodyAndErrorCode400LogoutCase

    @Provides
    @IntoSet
    fun provideAccessDeniedCase(): ILogoutCase = AccessDeniedAndErrorCode000133LogoutCase

    @Provides
    @IntoSet
    fun providePersonMeLogoutCase(): ILogoutCase = PersonMeRequestLogoutCase

    @Provides
    fun logoutInterceptor(logoutCases: @JvmSuppressWildcards Set<ILogoutCase>): LogoutInterceptor {
        return LogoutInterceptor(logoutCases)
    }

    /**
     * Built from the disclaimer repository and the build-config provider.
     */
    @Provides
    fun provideInternalServerErrorInterceptor(
        disclaimerRepository: IDisclaimerRepository,
        buildConfigProvider: IBuildConfigProvider
    ): InternalServerErrorInterceptor {
        return InternalServerErrorInterceptor(
            disclaimerRepository,
            buildConfigProvider
        )
    }

    /**
     * This unqualified list is what every IOkHttpClientProvider here and the raw OkHttpClient
     * receive. Adding an interceptor to it changes every client at once.
     */
    @Provides
    fun provideDefaultInterceptors(
        logoutInterceptor: LogoutInterceptor,
        internalServerErrorInterceptor: InternalServerErrorInterceptor
    ): List<Interceptor> {
        return listOf(
            logoutInterceptor,
            internalServerErrorInterceptor
        )
    }

    /**
     * Unscoped, so each injection point gets a fresh, separate NetworkRequests.
     */
    @Provides
    fun provideNetworkRequests(): NetworkRequests {
        return NetworkRequests()
    }

    /**
     * Unscoped, so every consumer gets its own handler instance.
     */
    @Provides
    fun provideGostSessionCookieController(): GostSessionCookieHandler = GostSessionCookieHandler()

    /**
     * "alt" and "other" share appInfo.apiVersion and differ only in base URL, altGostBaseUrl here
     * and gostBaseUrl below.
     */
    @Provides
    @Named("alt")
    fun provideAltApiGostParameters(
        appInfo: AppInfo
    ): ApiGostParameters {
        return ApiGostParameters(
            baseEndpoint = appInfo.altGostBaseUrl,
            version = appInfo.apiVersion
        )
    }

    @Provides
    @Named("other")
    fun provideGostAppApiParameters(
        appInfo: AppInfo
    ): ApiGostParameters {
        return ApiGostParameters(
            baseEndpoint = appInfo.gostBaseUrl,
            version = appInfo.apiVersion
        )
    }

    /**
     * Non-GOST parameters carry only the base endpoint, with no API version.
     */
    @Provides
    fun provideAppApiParameters(
        appInfo: AppInfo
    ): ApiParameters {
        return ApiParameters(
            baseEndpoint = appInfo.baseUrl
        )
    }


    /**
     * The metrics source gets both a non-GOST provider ("app_provider") and a GOST one
     * ("gost_other", with no AppApiInterceptor).
     */
    @Provides
    fun provideMetricsApiSource(
        @Named("app_provider") apiProvider: ICoreApiProvider,
        @Named("gost_other") gostApiProvider: ICoreApiProvider,
    ): IMetricsApiSource {
        return MetricsApiSource(apiProvider, gostApiProvider)
    }
}
