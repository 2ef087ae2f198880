package ru.obretec.ebs.core.base.registration.data.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url
import ru.obretec.ebs.core.oldcore.api.registration.entity.CompleteRegistrationResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

interface IAuthApi {

    /**
     * Starts a sign-in through [idp]: the answer is a redirect whose Location is the identity
     * provider's authorization page, and its Set-Cookie carries the session_id.
     */
    @GET("mob/rs/api/v1/auth/request")
    fun completeRegistration(
        @Header("IDP") idp: IdpType,
        @Query("state") state: String?,
        @Query("nonce") nonce: String?,
        @Query("code_challenge") pkceCodeChallenge: String?,
    ): Single<Response<ResponseBody>>

    /**
     * Hands the identity provider's answer (the return address [url] with the code) to the server
     * in the session of [cookie].
     */
    @GET
    fun authorize(
        @Url url: String,
        @Header("IDP") idp: IdpType,
        @Header("Cookie") cookie: String,
        @Query("state") state: String?,
        @Query("nonce") nonce: String?,
        @Query("code_challenge") pkceCodeChallenge: String?,
    ): Single<Response<CompleteRegistrationResponse>>

    /** Follows the two-factor confirmation address [url] of the sign-in page. */
    @GET
    fun authTwoFactor(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): Single<Response<ResponseBody>>
}
