package ru.obretec.ebs.security.gost_cert.repository

import java.net.URL
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * Asks the server itself for its certificates (the TLS handshake of a connection to it) and reads
 * a CRL straight from its address.
 */
class ServerGostCertificatesRepository : IServerGostCertificatesRepository {

    override fun loadCertificates(uri: String): List<X509Certificate> {
        val connection = URL(uri).openConnection() as HttpsURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        return try {
            connection.connect()
            connection.serverCertificates.filterIsInstance<X509Certificate>()
        } finally {
            connection.disconnect()
        }
    }

    override fun loadCrl(url: String): ByteArray = URL(url).openConnection().run {
        connectTimeout = 15_000
        readTimeout = 15_000
        getInputStream().use { it.readBytes() }
    }
}
