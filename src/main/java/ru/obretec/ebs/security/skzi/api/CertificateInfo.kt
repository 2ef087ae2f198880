package ru.obretec.ebs.security.skzi.api

/**
 * What the certificate screen shows of a CA certificate. [valid] is true when the certificate has
 * expired (CertificatesRepository).
 */
class CertificateInfo(
    val version: String,
    val serialNumber: String,
    val signatureType: String,
    val digestAlgorithm: String,
    val issuer: String,
    val subject: String,
    val hMethod: String,
    val publicKeyId: String,
    val path: String,
    val valid: Boolean
) {
    /** The certificate's SHA-256 fingerprint, in hex. */
    val signature: String get() = hMethod

    /** The certificate's public key, in hex. */
    val publicKey: String get() = publicKeyId
}
