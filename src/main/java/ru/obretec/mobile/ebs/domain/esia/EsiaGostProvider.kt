/*
 * Builds the OkHttp client for ESIA requests, taking the connection spec, socket factory and trust
 * manager from ISecuritySSL. If any of that setup throws, the error is logged and a client
 * carrying ErrorSetupTlsSkziInterceptor is returned, so callers get a client rather than an
 * exception. In both cases okHttpConfigurator applies its settings to the builder before build().
 */
package ru.obretec.mobile.ebs.domain.esia

import java.util.Collections
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.ebs.security.skzi.api.ErrorSetupTlsSkziInterceptor
import timber.log.Timber

/**
 * Провайдер, выдающий клиент с настройками Gost SSL для ЕСИА
 */
class EsiaGostProvider(
    private val securitySSL: ISecuritySSL,
    private val okHttpConfigurator: IOkHttpConfigurator,
) : IEsiaOkHttpProvider {

    /**
     * A new client is built on every call; nothing is cached here.
     */
    override fun getHttpClient(): OkHttpClient = buildClient()

    private fun buildClient(): OkHttpClient {
        return try {
            OkHttpClient.Builder()
                .connectionSpecs(Collections.singletonList(securitySSL.getConnectionSpec()))
                .sslSocketFactory(getSslSocketFactory(), getTrustManager())
                .also { okHttpConfigurator.configure(it) }
                .build()

        } catch (e: Exception) {
            Timber.e(e)
            // The fallback client has no connection spec or SSL socket factory from ISecuritySSL.
            OkHttpClient.Builder()
                .addInterceptor(ErrorSetupTlsSkziInterceptor())
                .also { okHttpConfigurator.configure(it) }
                .build()
        }
    }

    private fun getSslSocketFactory(): SSLSocketFactory = securitySSL.getSslSocketFactory()

    private fun getTrustManager(): X509TrustManager = securitySSL.getTrustManager()
}
