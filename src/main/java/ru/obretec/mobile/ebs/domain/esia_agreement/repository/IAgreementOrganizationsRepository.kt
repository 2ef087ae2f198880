/*
 * Contract for the organization agreement calls, each keyed by a session ID plus two optional
 * values; AgreementOrganizationsRepository implements it.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.repository

import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementOrganizationsModel

interface IAgreementOrganizationsRepository {

    /**
     * Проверяет цифровое согласие по [sessionId]
     * Возвращает признак из ответа проверки
     */
    fun checkOrganizations(
        sessionId: String,
        firstValue: String?,
        secondValue: String?
    ): Single<Boolean>

    /**
     * In AgreementOrganizationsRepository both values must be non-null, or the Single fails.
     */
    fun fetchOrganizations(
        sessionId: String,
        firstValue: String?,
        secondValue: String?
    ): Single<AgreementOrganizationsModel>

}
