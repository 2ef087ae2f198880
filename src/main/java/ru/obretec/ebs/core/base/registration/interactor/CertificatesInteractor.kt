/*
 * Deleting only adds the CA name to the security repository's deleted list; the certificate
 * repository is not asked to remove anything. The listing then hides every certificate whose path
 * is on that list.
 */
package ru.obretec.ebs.core.base.registration.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.ICertificatesRepository
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.CheckSumInfo

/**
 * The CA certificates of the flavor, read through [repository], without those the user deleted
 * (kept in [securityRepository]).
 */
class CertificatesInteractor(
    private val repository: ICertificatesRepository,
    private val securityRepository: ISecurityRepository,
) : ICertificatesInteractor {

    /**
     * A certificate is hidden when its path equals a deleted name, so the name passed to
     * deleteCertificate must match CertificateInfo.path.
     */
    override fun getCertificates(): Single<List<CertificateInfo>> = repository.getCertificates()
        .map { certificates -> securityRepository.getDeletedCas().let { deleted -> certificates.filterNot { it.path in deleted } } }

    override fun getCertificateInfo(caName: String): Single<CertificateInfo> = repository.loadCertificate(caName)

    override fun deleteCertificate(caName: String): Completable =
        Completable.fromAction { securityRepository.setDeletedCas(securityRepository.getDeletedCas() + caName) }

    /**
     * Checksums come from the certificate repository without the deleted-list filter.
     */
    override fun getCheckSums(): Single<List<CheckSumInfo>> = repository.getCheckSums()
}
