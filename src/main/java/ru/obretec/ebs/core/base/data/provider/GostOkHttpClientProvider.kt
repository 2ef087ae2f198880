/*
 * Builds an OkHttp client limited to the connection spec, socket factory and trust manager from
 * ISecuritySSL, then applies the shared configurator and adds the given interceptors in list
 * order. If any step throws, the error is logged. A fallback client is then returned with only
 * ErrorSetupTlsSkziInterceptor and the configurator, without the TLS settings or the given
 * interceptors.
 */
package ru.obretec.ebs.core.base.data.provider

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.ebs.security.skzi.api.ErrorSetupTlsSkziInterceptor
import timber.log.Timber

class GostOkHttpClientProvider(
    private val securitySSL: ISecuritySSL,
    private val okHttpConfigurator: IOkHttpConfigurator,
    private val interceptors: List<Interceptor>,
) : IOkHttpClientProvider {

    /**
     * A new client is built on every call, and none is cached.
     */
    override fun getOkHttpClient(): OkHttpClient {
        return try {
            OkHttpClient.Builder()
                .connectionSpecs(listOf(securitySSL.connectionSpec()))
                .sslSocketFactory(sslSocketFactory(), trustManager())
                .apply {
                    // The configurator runs before the list is added, so any interceptors it adds
                    // come first in the chain.
                    okHttpConfigurator.configure(this)
                    interceptors.forEach { addInterceptor(it) }
                }.build()
        } catch (e: Exception) {
            Timber.e(e)
            OkHttpClient.Builder()
                .addInterceptor(ErrorSetupTlsSkziInterceptor())
                .apply { okHttpConfigurator.configure(this) }
                .build()
        }
    }

    private fun sslSocketFactory(): SSLSocketFactory = securitySSL.sslSocketFactory()

    private fun trustManager(): X509TrustManager = securitySSL.trustManager()
}
