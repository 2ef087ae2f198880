/*
 * Retrofit call that posts a PushHash as UTF-8 JSON with the caller's token in the Authorization
 * header; the raw Response comes back so callers check the status themselves.
 */
package ru.obretec.ebs.feature.push.data.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.obretec.ebs.feature.push.entity.PushHash

interface IPushRemoteApi {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("rs/registration/push/update")
    fun updatePushToken(
        @Header("Authorization") authToken: String,
        @Body pushHash: PushHash
    ): Single<Response<ResponseBody>>
}
