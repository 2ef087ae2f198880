/*
 * Declares Retrofit calls for the refusal and agreement checks, each an RxJava Single wrapping the
 * full Response so callers can read the status code. The leading slash in the fixed paths resolves
 * them from the host root.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.entity.CheckAgreementResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.CheckRefusalResponse

interface IAgreementApi {

    @GET("/refusal-check")
    fun checkRefusal(@Query("idp") idp: IdpType): Single<Response<CheckRefusalResponse>>

    /**
     * Returns the raw body, leaving parsing to the caller, unlike the typed checkAgreementByUrl.
     */
    @GET("/agreement-check")
    fun checkAgreement(
        @Query("idp") idp: IdpType,
        @Query("user_id") user: String
    ): Single<Response<ResponseBody>>

    /**
     * Takes a complete URL and optional extra headers in place of the base URL and fixed path.
     */
    @GET
    fun checkAgreementByUrl(
        @Url url: String,
        @HeaderMap tokenHeaders: Map<String, String>?
    ): Single<Response<CheckAgreementResponse>>
}
