package ru.obretec.ebs.security.skzi.infotecs.socket

import java.io.ByteArrayInputStream
import java.security.Principal
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSessionContext
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider

/**
 * The session of a GOSTSocket, read from its native SSL handle: protocol, negotiated cipher suite
 * and the peer's certificate chain. No session is resumed, so the id is empty.
 */
class GOSTSSLSession(private val sslPointer: NativePointer) : SSLSession {

    private val creationTime = System.currentTimeMillis()
    private val values = HashMap<String, Any>()
    private var valid = true

    override fun getId(): ByteArray = ByteArray(0)

    override fun getSessionContext(): SSLSessionContext? = null

    override fun getCreationTime(): Long = creationTime

    override fun getLastAccessedTime(): Long = creationTime

    override fun invalidate() {
        valid = false
    }

    override fun isValid(): Boolean = valid && !sslPointer.isReleased

    override fun putValue(name: String, value: Any) {
        values[name] = value
    }

    override fun getValue(name: String): Any? = values[name]

    override fun removeValue(name: String) {
        values.remove(name)
    }

    override fun getValueNames(): Array<String> = values.keys.toTypedArray()

    override fun getPeerCertificates(): Array<Certificate> {
        val factory = CertificateFactory.getInstance("X.509")
        val chain = generateSequence(0) { it + 1 }
            .map { TLSProvider.peerCerts(sslPointer, it) }
            .takeWhile { it.isNotEmpty() }
            .map { factory.generateCertificate(ByteArrayInputStream(it)) }
            .toList()
        if (chain.isEmpty()) throw SSLPeerUnverifiedException("No peer certificates")
        return chain.toTypedArray()
    }

    override fun getLocalCertificates(): Array<Certificate>? = null

    @Suppress("DEPRECATION")
    override fun getPeerCertificateChain(): Array<javax.security.cert.X509Certificate> =
        throw UnsupportedOperationException()

    override fun getPeerPrincipal(): Principal = (peerCertificates[0] as X509Certificate).subjectX500Principal

    override fun getLocalPrincipal(): Principal? = null

    override fun getCipherSuite(): String = TLSProvider.cipherSuite(sslPointer, -1)

    override fun getProtocol(): String = TLSProvider.protocol(sslPointer)

    override fun getPeerHost(): String? = null

    override fun getPeerPort(): Int = -1

    override fun getPacketBufferSize(): Int = 16709

    override fun getApplicationBufferSize(): Int = 16384
}
