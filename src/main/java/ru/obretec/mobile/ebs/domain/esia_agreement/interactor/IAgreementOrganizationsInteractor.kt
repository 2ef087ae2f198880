package ru.obretec.mobile.ebs.domain.esia_agreement.interactor

import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementOrganizationsModel

/**
 * The agreement with the organizations: its check after the ESIA redirect and its start.
 */
interface IAgreementOrganizationsInteractor {
    fun checkOrganizationsAgreement(code: String?, state: String?): Single<Boolean>
    fun sendOrganizationsAgreement(): Single<AgreementOrganizationsModel>
}
