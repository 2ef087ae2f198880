/*
 * Retrofit endpoints for the organizations agreement: a POST that sends the request body, and a
 * GET that checks the agreement by code and state. Both send the session cookie as a header and
 * return the raw Response, so the caller sees the HTTP status.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementCheckOrganizationsResponse
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementOrganizationsRequest

interface IAgreementOrganizationsApi {
    @POST("mob/rs/api/v1/organizations/agreement")
    fun sendAgreement(@Header("Cookie") cookie: String?, @Body request: AgreementOrganizationsRequest): Single<Response<Unit>>

    @GET("mob/rs/api/v1/organizations/agreement-check")
    fun checkAgreement(@Header("Cookie") cookie: String?, @Query("code") code: String?, @Query("state") state: String?): Single<Response<AgreementCheckOrganizationsResponse>>
}
