/*
 * Builds an OkHttp client with the shared configurator followed by the given interceptors in list
 * order, using no custom TLS setup.
 */
package ru.obretec.ebs.core.base.data.provider

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.security.skzi.api.ErrorSetupTlsSkziInterceptor
import timber.log.Timber

class OkHttpClientProvider(
    private val okHttpConfigurator: IOkHttpConfigurator,
    private val interceptors: List<Interceptor>,
) : IOkHttpClientProvider {
    /**
     * A new client is built on every call; a failure in the configurator or in build is caught
     * below.
     */
    override fun getOkHttpClient(): OkHttpClient {
        return try {
            OkHttpClient.Builder()
                .apply {
                    okHttpConfigurator.configure(this)
                    interceptors.forEach { addInterceptor(it) }
                }.build()
        } catch (e: Exception) {
            // The fallback keeps only the configurator and ErrorSetupTlsSkziInterceptor, dropping
            // every supplied interceptor.
            Timber.e(e)
            OkHttpClient.Builder()
                .addInterceptor(ErrorSetupTlsSkziInterceptor())
                .apply { okHttpConfigurator.configure(this) }
                .build()
        }
    }
}
