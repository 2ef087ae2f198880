/*
 * Runs the agreement flow over IAgreementRepository: it fetches or removes the agreement, checks
 * an agreement redirect, and sorts URLs by the repository path they start with. fetchAgreement,
 * removeAgreement and processAgreementRedirect first read the IdP type from IAppStateRepository
 * and fail when it is null. processAgreementRedirect also turns an ESIA error found in the URL
 * into a failure before the repository check. Auth headers are built from the repository's session
 * id, and every Rx result goes through handleCompletableErrors or handleSingleErrors.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.interactor

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.obretec.ebs.common.esia.parseEsiaError
import ru.obretec.ebs.common.esia.parseUri
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.Agreement
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementRepository

class AgreementInteractor @Inject constructor(
    private val esiaAgreementRepository: IAgreementRepository,
    private val schedulers: ISchedulersProvider,
    private val appStateRepository: IAppStateRepository
) : IAgreementInteractor {

    /**
     * This may be null, and in that case getAuthHeaders returns an empty map.
     */
    private fun currentCookie(): String? {
        return esiaAgreementRepository.getSessionId()
    }

    /**
     * The repository call and getUserId() are evaluated when this method is called, not when the
     * Completable is subscribed.
     */
    override fun processAgreementRedirect(url: String, formParams: Map<String, String>): Completable {
        return Completable.fromAction {
            // A null getIdpType() fails the Completable with IllegalArgumentException before the URL is
            // inspected.
            requireNotNull(appStateRepository.getIdpType())
            val uri = url.parseUri()
            val error = uri.parseEsiaError()
            // Throwing the parsed error fails the Completable, so the repository Completable
            // passed to andThen is never subscribed.
            if (error != null) throw error
        }.subscribeOn(schedulers.computationScheduler())
            .andThen(
                esiaAgreementRepository.checkAdditionalAgreement(
                    url,
                    formParams,
                    appStateRepository.getUserId()
                )
            ).handleCompletableErrors()
    }

    /**
     * A null url gives false. If getResetPath() returned "/reset", then "/reset?a=1" gives true
     * and "/x/reset" gives false. The path is read from the repository on each call.
     */
    override fun isSuccessUrl(url: String?): Boolean {
        return url?.startsWith(esiaAgreementRepository.getResetPath()) ?: false
    }

    /**
     * This yields a single "Cookie" entry holding the formatted session id, or an empty map when
     * there is no session.
     */
    override fun getAuthHeaders(): Map<String, String> {
        return currentCookie()?.let {
            mapOf(
                "Cookie" to Network.formatSessionCookie(it)
            )
        } ?: mapOf()
    }

    /**
     * This uses the same null-safe prefix test as isSuccessUrl, here against getErrorFormPath().
     */
    override fun isErrorUrl(url: String?): Boolean {
        return url?.startsWith(esiaAgreementRepository.getErrorFormPath()) ?: false
    }

    override fun isBackUrl(url: String?): Boolean {
        return url?.startsWith(esiaAgreementRepository.getDeclinePath()) ?: false
    }

    override fun isLogoutUrl(url: String?): Boolean {
        return url?.startsWith(esiaAgreementRepository.getAccountChangePath()) ?: false
    }

    /**
     * Unlike the other URL checks, url is non-null here.
     */
    override fun isRedirectUri(url: String): Boolean {
        return url.startsWith(esiaAgreementRepository.getAdditionalCheckPath())
    }

    override fun removeAgreement(): Completable {
        // getIdpType() is read at subscribe time, so a null value becomes an error of the returned
        // Completable.
        return Single.fromCallable {
            requireNotNull(appStateRepository.getIdpType())
        }.flatMapCompletable {
            // The IdP type passed here has already been checked as non-null by requireNotNull.
            esiaAgreementRepository.checkRefusal(it)
        }.completableOnIo(schedulers)
            .handleCompletableErrors()
    }

    override fun fetchAgreement(): Single<Agreement> {
        return Single.fromCallable {
            requireNotNull(appStateRepository.getIdpType())
        }.flatMap {
            // getUserId() runs inside flatMap, so it is read at subscribe time, unlike in
            // processAgreementRedirect.
            esiaAgreementRepository.checkAgreement(it, appStateRepository.getUserId())
        }.singleOnIo(schedulers)
            .handleSingleErrors()
    }
}
