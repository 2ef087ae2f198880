/*
 * Checks with the server whether a redirect is whitelisted when self-registration starts, and
 * returns the result as a WlCheckerModel. checkWhiteList gets the deep-link API from the provider,
 * posts code and redirectUri with the session cookie, records a RedirectCheck event and maps the
 * response. An unsuccessful HTTP status ends the Single with an exception from EbsExceptionHelper.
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
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository

internal class SelfRegStartDeepLinkRepository(
    private val apiProvider: ICoreApiProvider,
    private val requestEventRecorder: IRequestEventsRecorder
) : ISelfRegStartDeepLinkRepository {

    /**
     * Either code or redirectUri may be null in the request. The result mapping still needs
     * redirectUri to be non-null.
     */
    override fun checkWhiteList(sessionId: String, code: String?, redirectUri: String?): Single<WlCheckerModel> {
        return api().flatMap {
            it.checkWhitelist(Network.formatSessionCookie(sessionId), WlCheckerRequest(code, redirectUri))
        }
            .recordRequestEvent(requestEventRecorder, RequestEvents.RedirectCheck) {
                // The recorded event gets the CanReturn subcategory, and the second subcategory is
                // null.
                withSubcategory(ServiceEventSubcategory.CanReturn, null)
            }.map { response ->
                if (response.isSuccessful) {
                    // A body that is missing or null on a successful response gives false, meaning
                    // not whitelisted.
                    val result = response.body()?.isWhitelisted ?: false
                    // A null redirectUri makes the !! throw here, so the Single ends in error
                    // after a successful call.
                    WlCheckerModel(result, url = redirectUri!!)
                } else throw EbsExceptionHelper.createException(response)
            }
    }

    /**
     * The provider is asked for the API every time checkWhiteList runs.
     */
    private fun api(): Single<IDeepLinkApi> {
        return apiProvider.getApi(IDeepLinkApi::class.java)
    }
}
