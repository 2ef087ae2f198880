package ru.obretec.ebs.security.gost_cert.repository

import java.security.cert.X509Certificate

/** Where the server's GOST certificates and their CRLs come from. */
interface IServerGostCertificatesRepository {
    /** The certificate chain the server at [uri] presents. */
    fun loadCertificates(uri: String): List<X509Certificate>

    /** The CRL (its encoded bytes) published at [url]. */
    fun loadCrl(url: String): ByteArray
}
