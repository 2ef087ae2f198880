package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.CheckSumInfo

/**
 * The CA certificates the app trusts.
 */
interface ICertificatesRepository {

    fun getCertificates(): Single<List<CertificateInfo>>

    fun loadCertificate(caName: String): Single<CertificateInfo>

    fun loadChecksum(caName: String): Single<CheckSumInfo>

    /** The checksums of the certificates that are valid. */
    fun getCheckSums(): Single<List<CheckSumInfo>>
}
