/*
 * Sends the two consent-reset requests to the consent API, each wrapped to run on the IO scheduler
 * through completableOnIo.
 */
package ru.obretec.mobile.ebs.model.repository.dev

import io.reactivex.Completable
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.model.api.IConsentApi

/**
 * Both resets go out under the current session cookie, read at subscription time.
 */
class DevConsentRepository(
    private val consentApi: IConsentApi,
    private val appStateRepository: IAppStateRepository,
    private val schedulersProvider: ISchedulersProvider
) : IDevConsentRepository {

    /**
     * Resubscribing sends the request again, since defer builds a fresh call for each
     * subscription.
     */
    override fun resetPersonalAgreement(): Completable =
        Completable.defer { consentApi.resetPersonalAgreement(sessionCookie()) }
            .completableOnIo(schedulersProvider)

    override fun resetSelfRegAgreement(): Completable =
        Completable.defer { consentApi.resetSelfRegAgreement(sessionCookie()) }
            .completableOnIo(schedulersProvider)

    /**
     * Formats the stored session id as a cookie value; the format itself comes from Network.
     */
    private fun sessionCookie() = Network.formatSessionCookie(appStateRepository.getSessionId())
}
