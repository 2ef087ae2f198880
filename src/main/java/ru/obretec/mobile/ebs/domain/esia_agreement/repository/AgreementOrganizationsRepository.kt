/*
 * Runs the two network calls of the organization agreement flow, passing the session to each as a
 * formatted cookie. Both methods follow the same chain: get the API from the provider as a Single,
 * send the request, record a request event, then raise EbsExceptionHelper's exception on a failed
 * status. checkOrganizations reduces the reply to a boolean, while fetchOrganizations builds its
 * model from the reply's Location header.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.repository

import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.getLocationFromRetrofit
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.common.web.parseUri
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementOrganizationsRequest
import ru.obretec.mobile.ebs.domain.esia_agreement.IAgreementOrganizationsApi
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementOrganizationsModel

internal class AgreementOrganizationsRepository(

    private val apiProvider: ICoreApiProvider,
    private val requestEventRecorder: IRequestEventsRecorder
) : IAgreementOrganizationsRepository {

    private fun getApi() = apiProvider
        .provideApi(IAgreementOrganizationsApi::class.java)

    override fun checkOrganizations(
        sessionId: String,
        firstValue: String?,
        secondValue: String?
    ): Single<Boolean> {
        return getApi()
            .flatMap {
                it.checkAgreement(
                    Network.formatSessionCookie(sessionId),
                    firstValue,
                    secondValue
                )
            }
            .recordRequestEvent(
                requestEventRecorder,
                RequestEvents.OrgAgreementCheck
            )
            .map { response ->
                if (!response.isSuccessful) throw EbsExceptionHelper.fromResponse(response)

                // A successful reply with no body, or with a null status, yields false rather than
                // an error.
                response
                    .body()?.status ?: false
            }
    }

    override fun fetchOrganizations(
        sessionId: String,
        firstValue: String?,
        secondValue: String?
    ): Single<AgreementOrganizationsModel> {
        return getApi()
            .flatMap {
                // requireNotNull throws IllegalArgumentException when either value is null; thrown
                // inside the flatMap mapper, it reaches the subscriber as an error instead of
                // escaping to the caller.
                it.sendAgreement(
                    Network.formatSessionCookie(sessionId),
                    AgreementOrganizationsRequest(requireNotNull(firstValue), requireNotNull(secondValue))
                )
            }
            .recordRequestEvent(
                requestEventRecorder,
                RequestEvents.OrganizationAgreement
            )
            .map { response ->
                if (!response.isSuccessOrRedirectRetrofit()) throw EbsExceptionHelper.fromResponse(response)

                // A redirect status is accepted here, unlike in checkOrganizations, because the
                // result is taken from the Location header and not from the body.
                val location = response.getLocationFromRetrofit()

                val uri = location.parseUri()

                val toUri = Network.extractRedirectUri(uri)

                AgreementOrganizationsModel(toUri, location)
            }
    }

}
