/*
 * Asks the server whether a deep-link redirect is whitelisted for MFO verification and returns the
 * answer as a WlCheckerModel. checkDeepLink gets the deep-link API from the provider, sends the
 * whitelist request with the session cookie, records a RedirectCheck request event and then maps
 * the HTTP response. A failed response becomes an error on the returned Single.
 */
package ru.obretec.ebs.core.base.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.core.base.registration.data.remote.IDeepLinkApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.logging.api.models.ServiceEventSubcategory
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.registration.entity.WlCheckerRequest
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository

internal class MfoVerificationDeepLinkRepository(
    private val apiProvider: ICoreApiProvider,
    private val requestEventRecorder: IRequestEventsRecorder
) : IMfoVerificationDeepLinkRepository {

    override fun checkDeepLink(sessionId: String, code: String?, redirectUri: String?): Single<WlCheckerModel> {
        return api().flatMap {
            it.checkWhitelist(Network.formatSessionCookie(sessionId), WlCheckerRequest(code, redirectUri))
        }
            .recordRequestEvent(requestEventRecorder, RequestEvents.RedirectCheck) {
                // Marks the recorded event with the CanReturn subcategory and leaves the second
                // subcategory argument null.
                withSubcategory(ServiceEventSubcategory.CanReturn, null)
            }.map { response ->
                if (response.isSuccessful) {
                    // If a successful response has no body, the link counts as not whitelisted. It
                    // does not cause an error.
                    val result = response.body()?.isWhitelisted ?: false
                    // The url field echoes the caller's redirectUri. The caller must pass it
                    // non-null, because the !! throws otherwise and the Single fails.
                    WlCheckerModel(result, url = redirectUri!!)
                } else throw EbsExceptionHelper.createException(response)
            }
    }

    /**
     * Called each time checkDeepLink builds its chain, so the provider is asked for the API on
     * every call.
     */
    private fun api(): Single<IDeepLinkApi> {
        return apiProvider.getApi(IDeepLinkApi::class.java)
    }
}
