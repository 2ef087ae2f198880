/*
 * Hands OkHttp the three things the GOST channel's TLS needs: a connection spec, a socket factory
 * and a trust manager.
 */
package ru.obretec.ebs.core.oldcore.api.security.interactor

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec

/**
 * The TLS set-up of the GOST channel.
 */
interface ISecuritySSL {

    fun connectionSpec(): ConnectionSpec

    fun sslSocketFactory(): SSLSocketFactory

    fun trustManager(): X509TrustManager

    /**
     * Each get-prefixed default just returns its plain-named counterpart, so an implementation
     * only has to supply the three abstract methods.
     */
    fun getConnectionSpec(): ConnectionSpec = connectionSpec()

    fun getSslSocketFactory(): SSLSocketFactory = sslSocketFactory()

    fun getTrustManager(): X509TrustManager = trustManager()
}
