/*
 * Gathers the CRLs for a server's certificate chain. The repository supplies the certificates,
 * their CRL distribution point URIs are pulled from the raw extension bytes, and each
 * certificate's CRL comes from its first URI that loads. Certificates without URIs are dropped
 * before any download.
 */
package ru.obretec.ebs.security.gost_cert.interactor

import io.reactivex.Single
import java.security.cert.X509Certificate
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.security.gost_cert.entity.ServerCRLs
import ru.obretec.ebs.security.gost_cert.repository.IServerGostCertificatesRepository
import ru.obretec.ebs.security.skzi.api.LoadCRLSkziException

/**
 * For each certificate of the server that names CRL distribution points, the CRL from the first of
 * them that answers; a certificate none of whose points answers fails the load.
 */
class ServerGostCertificatesInteractor(
    private val repository: IServerGostCertificatesRepository,
    private val schedulersProvider: ISchedulersProvider,
) : IServerGostCertificatesInteractor {

    /**
     * The whole load runs in one callable on the IO scheduler, so the blocking repository calls
     * happen there and a thrown failure becomes the Single's error.
     */
    override fun loadCrls(uri: String): Single<ServerCRLs> = Single.fromCallable {
        ServerCRLs(
            repository.loadCertificates(uri)
                .map(::distributionPoints)
                .filter { it.isNotEmpty() }
                .map { urls -> ServerCRLs.ServerCRL(loadFirst(urls)) }
        )
    }.subscribeOn(schedulersProvider.ioScheduler())

    /**
     * Returns at the first URL that does not throw. Only the last error is kept and wrapped, and
     * an empty list fails with the "No CRL address" cause.
     */
    private fun loadFirst(urls: List<String>): ByteArray {
        var error: Throwable? = null
        urls.forEach { url ->
            try {
                return repository.loadCrl(url)
            } catch (e: Exception) {
                error = e
            }
        }
        throw LoadCRLSkziException(error ?: IllegalStateException("No CRL address"))
    }

    /**
     * The URIs of the certificate's CRL distribution points extension: its GeneralNames of type
     * uniformResourceIdentifier (context tag 6).
     */
    private fun distributionPoints(certificate: X509Certificate): List<String> {
        val der = certificate.getExtensionValue(CRL_DISTRIBUTION_POINTS) ?: return emptyList()
        val urls = mutableListOf<String>()
        var i = 0
        // Scans byte by byte for the URI tag rather than walking the DER tree. It stops one byte
        // short of the end so that a length byte follows the tag.
        while (i < der.size - 1) {
            if (der[i] == URI_TAG) {
                var length = der[i + 1].toInt() and 0xFF
                var start = i + 2
                // In the long form, the low seven bits count the length bytes, which are read
                // big-endian; e.g. 0x81 0x9A means one byte, so the length is 154. Bytes past the
                // end read as 0.
                if (length > 0x7F) {
                    val count = length and 0x7F
                    length = (0 until count).fold(0) { acc, k -> (acc shl 8) or (der.getOrElse(start + k) { 0 }.toInt() and 0xFF) }
                    start += count
                }
                // A value that overruns the buffer or does not start with "http" is skipped, and
                // the scan resumes at the next byte.
                if (start + length <= der.size) {
                    val value = String(der, start, length, Charsets.US_ASCII)
                    if (value.startsWith("http")) {
                        urls += value
                        // Jumps past an accepted value so that its bytes are not scanned again for
                        // tags.
                        i = start + length
                        continue
                    }
                }
            }
            i++
        }
        return urls
    }

    private companion object {
        const val CRL_DISTRIBUTION_POINTS = "2.5.29.31"
        const val URI_TAG = 0x86.toByte()
    }
}
