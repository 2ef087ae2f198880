package ru.obretec.mobile.ebs.domain.esia_agreement.interactor

import io.reactivex.Single

/**
 * The element type is hidden, so callers can only use success or error.
 */
interface IAgreementOrganizationsInteractor {
    fun checkOrganizationsAgreement(code: String?, state: String?): Single<*>
    fun sendOrganizationsAgreement(): Single<*>
}
