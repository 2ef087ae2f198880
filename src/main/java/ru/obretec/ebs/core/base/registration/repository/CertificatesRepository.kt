/*
 * Reads the CA certificates listed in the current SKZI setup parameters and reports details and
 * SHA-256 checksums for them. The list of CA names comes fresh from setupSkziParamProvider on
 * every setupParam access, and caProvider opens each named file as a stream. readCertificateInfo
 * parses a file as X.509 and builds its description. getCheckSumInfo hashes the raw file bytes.
 * The single-name methods first reject names absent from the setup list. Any parse or IO failure
 * becomes SkziException.
 */
package ru.obretec.ebs.core.base.registration.repository

import io.reactivex.Single
import java.math.BigInteger
import java.security.MessageDigest
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import ru.obretec.ebs.core.base.utils.serialNumber
import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.CheckSumInfo
import ru.obretec.ebs.security.skzi.api.EmptyCAsSkziException
import ru.obretec.ebs.security.skzi.api.ICaProvider
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider
import ru.obretec.ebs.security.skzi.api.SetupSkziParam
import ru.obretec.ebs.security.skzi.api.SkziException
import timber.log.Timber

internal class CertificatesRepository(
    private val setupSkziParamProvider: ISetupSkziParamProvider,
    private val caProvider: ICaProvider
) : ICertificatesRepository {

    override fun getCertificates(): Single<List<CertificateInfo>> {
        return Single.fromCallable {
            // One unreadable CA fails the whole list, because readCertificateInfo throws rather
            // than skipping it.
            setupParam.cas.map { readCertificateInfo(it) }
        }
    }

    override fun loadCertificate(caName: String): Single<CertificateInfo> {
        return Single.fromCallable {
            // The name must be in the current setup list; otherwise EmptyCAsSkziException is
            // thrown before any stream is opened.
            checkCas(caName)
            readCertificateInfo(caName)
        }.doOnError(Timber::e)
    }

    override fun loadChecksum(caName: String): Single<CheckSumInfo> {
        return Single.fromCallable {
            checkCas(caName)
            getCheckSumInfo(caName)
        }.doOnError(Timber::e)
    }

    override fun getCheckSums(): Single<List<CheckSumInfo>> {
        // setupParam is read when this method is called, not at subscription, unlike
        // getCertificates. Expired certificates are dropped, and each remaining one is hashed by
        // its path, which equals its CA name.
        return Single.just(setupParam.cas)
            .map { allCas ->
                allCas
                    .asSequence()
                    .map { readCertificateInfo(it) }
                    .filter { info -> info.valid }
                    .map { getCheckSumInfo(it.path) }
                    .toList()
            }
    }

    private fun readCertificateInfo(caName: String): CertificateInfo {
        try {
            caProvider.openStream(caName).use { stream ->
                val factory = CertificateFactory.getInstance("X.509")
                val certificate = factory.generateCertificate(stream) as X509Certificate
                // true only when the certificate has expired
                val expired: Boolean = try {
                    // Only expiry is caught here; a not-yet-valid certificate throws another
                    // exception that reaches the outer catch and becomes SkziException.
                    certificate.checkValidity()
                    false
                } catch (e: CertificateExpiredException) {
                    true
                }

                // The issuer has backslashes removed and a line break after each comma. The
                // subject keeps only parts starting with "O=" or "CN=" and joins at most two of
                // them. hMethod is the SHA-256 of the DER encoding as lowercase hex.
                return CertificateInfo(
                    version = "V" + certificate.version,
                    serialNumber = certificate.serialNumber(),
                    signatureType = certificate.sigAlgOID ?: "unknown",
                    digestAlgorithm = certificate.sigAlgName ?: "SHA-256",
                    issuer = certificate.issuerDN?.name?.replace("\\", "")?.replace(",", ",\n")
                        ?: "unknown",
                    subject = certificate.subjectDN?.name?.split(",")
                        ?.asSequence()
                        ?.filter {
                            it.startsWith("O=")
                                    || it.startsWith("CN=")
                        }
                        ?.map { it.replace("\\", "") }
                        ?.toList()
                        ?.joinToString(",\n", limit = 2) ?: "",
                    hMethod = MessageDigest
                        .getInstance("SHA-256")
                        .digest(certificate.encoded)
                        .joinToString(separator = "") { b -> "%02X".format(b) }
                        .lowercase(Locale.getDefault()),
                    publicKeyId = extractPublicKeyId(certificate),
                    path = caName,
                    valid = !expired
                )
            }
        } catch (e: Exception) {
            // Every failure, including a failed cast to X509Certificate, surfaces as SkziException
            // wrapping the cause.
            throw SkziException(e)
        }
    }

    private fun extractPublicKeyId(certificate: X509Certificate): String {
        return try {
            val builder = StringBuilder()
            // A null public key gives an empty hex string, so the substring below throws and the
            // result is "".
            for (b in certificate.publicKey?.encoded ?: ByteArray(0)) {
                builder.append(String.format("%02x", b))
            }
            // Characters 2–3 of the hex string are parsed as a decimal number. Adding 8 gives the
            // offset where the id starts. For "30" the id starts at character 38, with one leading
            // "00" removed.
            builder.substring(builder.substring(2, 4).toInt() + 8).removePrefix("00")
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    private fun checkCas(caName: String) {
        if (!setupParam.cas.contains(caName)) {
            throw EmptyCAsSkziException()
        }
    }

    private fun getCheckSumInfo(path: String): CheckSumInfo {
        try {
            caProvider.openStream(path).use { stream ->
                val bytes = stream.readBytes()
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes)
                val digestBytes = messageDigest.digest()
                // Signum 1 keeps the number non-negative. Because toString(16) drops leading zero
                // nibbles, a digest starting with byte 0x0A yields 63 hex digits.
                val bigInt = BigInteger(1, digestBytes)
                val hex = bigInt.toString(16)
                // Left-pads with spaces to 64 characters and turns them into zeros, so the
                // 63-digit example gets one leading '0'.
                val fullSum = String.format("%64s", hex).replace(' ', '0')
                return CheckSumInfo(fullSum.upperCase(Locale.getDefault()))
            }
        } catch (e: Exception) {
            throw SkziException(e)
        }
    }

    fun String.upperCase(locale: Locale): String = uppercase(locale)

    /**
     * Re-fetched on every access, so a check and a later read can see different CA lists if the
     * provider's result changes.
     */
    private val setupParam: SetupSkziParam
        get() = setupSkziParamProvider.provide()
}
