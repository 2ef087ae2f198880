package ru.obretec.ebs.core.oldcore.api.registration.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.CheckSumInfo

/**
 * The CA certificates the app trusts.
 */
interface ICertificatesInteractor {

    fun getCertificates(): Single<List<CertificateInfo>>

    fun getCertificateInfo(caName: String): Single<CertificateInfo>

    /** Stops trusting the CA [caName]: it leaves [getCertificates]. */
    fun deleteCertificate(caName: String): Completable

    /** The checksums of the certificates that are valid. */
    fun getCheckSums(): Single<List<CheckSumInfo>>
}
