/*
 * Retrofit declarations of the backend endpoints for delegated ESIA sign-in and for organization
 * agreement checks. Each returns a Single of the raw Response, so the caller must check the status
 * code and body itself. EsiaDelegationRepository calls requestDelegation first and keeps the
 * session_id cookie from it. completeDelegation then sends that value back in the Cookie header,
 * along with the code and state.
 */
package ru.obretec.mobile.ebs.domain.esia.delegated

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.DelegationParamsResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.SelfRegAdditionalAgreementResponse
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementCheckOrganizationsResponse
import ru.obretec.mobile.ebs.data.esia_agreement.entity.AgreementOrganizationsRequest

/**
 * Instances are obtained through ICoreApiProvider.provideApi.
 */
interface EsiaDelegationApi {

    /**
     * The session_id value that later calls send as a cookie is read from this response's
     * Set-Cookie header.
     */
    @GET("mob/rs/api/v1/auth/request-delegate")
    fun requestDelegation(
        @Header("IDP") idp: IdpType,
        @Header("Instance-Id") deviceId: String?,
        @Header("Cert-Id") certId: String?,
    ): Single<Response<DelegationParamsResponse>>


    /**
     * Header order differs from requestDelegation, but Retrofit binds each argument by its
     * annotation, not by its position.
     */
    @GET("mob/rs/api/v1/auth/code-delegate")
    fun completeDelegation(
        @Header("IDP") idp: IdpType,
        @Header("Cookie") cookie: String,
        @Header("Cert-Id") certId: String?,
        @Header("Instance-Id") deviceId: String?,
        @Query("code") code: String,
        @Query("state") state: String,
    ): Single<Response<CompleteRegistrationResponse>>


    /**
     * Retrofit leaves out a header whose value is null, so a null cookie sends no Cookie header.
     */
    @GET("mob/rs/api/v1/organizations/agreement-check-delegate")
    fun checkOrganizationsAgreement(
        @Query("code") code: String,
        @Query("state") state: String,
        @Header("Cert-Id") certId: String,
        @Header("Cookie") cookie: String?
    ): Single<Response<AgreementCheckOrganizationsResponse>>


    @POST("mob/rs/api/v1/organizations/agreement-delegate")
    fun postAgreementDelegate(
        @Body request: AgreementOrganizationsRequest,
        @Header("Cert-Id") certId: String,
        @Header("Cookie") cookie: String?
    ): Single<Response<DelegationParamsResponse>>

    /**
     * Because the path starts with "/", Retrofit resolves it against the host root rather than the
     * base URL path. The body is kept raw because an empty body and a JSON body mean different
     * results.
     */
    @GET("/agreement-check-delegate")
    fun checkAgreement(
        @Query("idp") idp: IdpType,
        @Query("user_id") userId: String,
        @Header("Cert-Id") certId: String,
    ): Single<Response<ResponseBody>>

    /**
     * This path also starts with "/". Note that userId comes before idp here, the opposite order
     * of the repository method.
     */
    @GET("/additional-agreement-check-delegate")
    fun checkAdditionalAgreement(
        @Query("user_id") userId: String,
        @Query("idp") idp: IdpType,
        @Query("code") code: String,
        @Query("state") state: String,
        @Header("Cert-Id") certId: String,
    ): Single<Response<SelfRegAdditionalAgreementResponse>>
}
