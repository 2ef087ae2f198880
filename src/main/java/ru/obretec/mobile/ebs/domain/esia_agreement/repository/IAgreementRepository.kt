/*
 * Contract for the self-registration agreement steps: agreement, refusal and additional checks as
 * Rx types, the stored session ID, and fixed route paths.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.Agreement

interface IAgreementRepository {

    /** Проверяет цифровое согласие */
    fun checkAgreement(idp: IdpType, userId: String): Single<Agreement>

    /** Проверяет на наличие отзыва */
    fun checkRefusal(idp: IdpType): Completable

    /** Возвращает идентификатор сессии */
    fun getSessionId(): String?

    fun getDeclinePath(): String

    fun getErrorFormPath(): String

    fun getAdditionalCheckPath(): String

    fun getAccountChangePath(): String

    /**
     * AgreementRepository adds user_id to checkUrl when it is absent and sends the headers with
     * the request.
     */
    fun checkAdditionalAgreement(
        checkUrl: String,
        headers: Map<String, String>?,
        userId: String
    ): Completable

    fun getResetPath(): String
}
