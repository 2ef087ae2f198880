package ru.obretec.ebs.core.base.registration.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.CheckSumInfo

/**
 * The CA certificates of the flavor, read through [repository].
 */
class CertificatesInteractor(private val repository: ICertificatesRepository) : ICertificatesInteractor {

    override fun getCertificates(): Single<List<CertificateInfo>> = repository.getCertificates()

    override fun getCertificateInfo(caName: String): Single<CertificateInfo> = repository.loadCertificate(caName)

    override fun getCheckSums(): Single<List<CheckSumInfo>> = repository.getCheckSums()
}
