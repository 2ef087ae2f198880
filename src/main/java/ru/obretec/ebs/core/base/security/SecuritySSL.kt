package ru.obretec.ebs.core.base.security

import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.security.skzi.infotecs.socket.GOSTConstants
import ru.obretec.ebs.security.skzi.infotecs.socket.GostSocketFactory

/**
 * The GOST TLS of the SKZI for OkHttp: its sockets run on the engine's TLS context, which checks
 * the server's certificate itself; the trust manager holds the same CAs (the engine's CA file).
 */
class SecuritySSL(private val interactor: ISecurityInteractor) : ISecuritySSL {

    override fun connectionSpec(): ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .cipherSuites(*GOSTConstants.cipherSuites())
        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
        .build()

    override fun sslSocketFactory(): SSLSocketFactory = GostSocketFactory(interactor.sslContext())

    /**
     * Without a CA file of the engine, the system's CAs.
     */
    override fun trustManager(): X509TrustManager {
        val cas = System.getProperty(CA_FILE_PROPERTY)?.let(::File)?.takeIf { it.exists() }?.let { file ->
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                file.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
                    .forEachIndexed { index, certificate -> setCertificateEntry("ca$index", certificate) }
            }
        }
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(cas) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private companion object {
        const val CA_FILE_PROPERTY = "skzi.ca.file"
    }
}
