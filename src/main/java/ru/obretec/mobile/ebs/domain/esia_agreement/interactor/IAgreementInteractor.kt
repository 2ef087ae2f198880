package ru.obretec.mobile.ebs.domain.esia_agreement.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.Agreement

interface IAgreementInteractor {
    /**
     * Метод для проверки наличия согласия.
     */
    fun fetchAgreement(): Single<Agreement>

    /**
     * Проверяет URL редиректа на ошибку ЕСИА и передаёт параметры формы в репозиторий.
     */
    fun processAgreementRedirect(url: String, formParams: Map<String, String>): Completable

    /**
     * Метод для удаления согласия.
     */
    fun removeAgreement(): Completable

    /**
     * Returns an empty map when there is no session.
     */
    fun getAuthHeaders(): Map<String, String>

    /**
     * The URL checks below return false for a null url.
     */
    fun isErrorUrl(url: String?): Boolean

    fun isBackUrl(url: String?): Boolean

    fun isLogoutUrl(url: String?): Boolean

    fun isSuccessUrl(url: String?): Boolean

    /**
     * Unlike the other URL checks, url must not be null.
     */
    fun isRedirectUri(url: String): Boolean
}
