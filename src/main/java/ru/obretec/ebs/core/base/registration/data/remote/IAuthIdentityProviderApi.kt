package ru.obretec.ebs.core.base.registration.data.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface IAuthIdentityProviderApi {

    /** The identity providers as a JSON list; [auth] is the request's authorization, if any. */
    @GET("mob/rs/api/v1/idp")
    fun getIdpList(@Header("Authorization") auth: String?): Single<Response<ResponseBody>>
}
