/*
 * Declares the Retrofit endpoints for one verification session. A JSON negotiate call returns a
 * TargetLivenessProcess, and two multipart uploads send a biometric sample: v1 adds a liveness
 * action part and v3 does not. Every call takes the session id as a path segment and extra headers
 * as a map, and each sends Connection: close. Results are wrapped in Response, so non-2xx statuses
 * arrive as values rather than as Single errors.
 */
package ru.obretec.ebs.verification.ebs.base.data.remote

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.VerificationsNegotiateRequest

interface IRemoteEbsApi {

    @Headers(value = [
        HEADER_KEEP_ALIVE_DISABLED,
        HEADER_CONTENT_TYPE_JSON
    ])
    /**
     * The relative path is resolved against the Retrofit base URL, and sessionId is URL-encoded
     * into the segment.
     */
    @POST("api/v1/verifications/{sessionId}/negotiate")
    fun negotiate(
        @HeaderMap headers: Map<String, String>,
        @Path("sessionId") sessionId: String,
        @Body request: VerificationsNegotiateRequest,
    ): Single<Response<TargetLivenessProcess>>

    @Multipart
    @Headers(value = [HEADER_KEEP_ALIVE_DISABLED])
    @POST("api/v1/verifications/{sessionId}/upload")
    fun uploadVerificationWithLiveness(
        @HeaderMap headers: Map<String, String>,
        @Path("sessionId") sessionId: String,
        @Part sample: MultipartBody.Part,
        @Part("liveness_action") livenessAction: RequestBody,
        @Part("metadata") metadata: RequestBody,
    ): Single<Response<Any>>


    /**
     * для верификации v3
     */
    @Multipart
    @Headers(value = [HEADER_KEEP_ALIVE_DISABLED])
    @POST("api/v3/verifications/{sessionId}/upload")
    fun uploadVerificationV3(
        @HeaderMap headers: Map<String, String>,
        @Path("sessionId") sessionId: String,
        @Part sample: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody,
    ): Single<Response<Unit>>


    /**
     * The constants can appear in the annotations above because they are compile-time const
     * values.
     */
    private companion object {

        /**
         * Задает использование предоставление тела запроса в формате json
         */
        private const val HEADER_CONTENT_TYPE_JSON = "Content-Type: application/json;charset=UTF-8"

        /**
         * Для отключения keep alive
         */
        private const val HEADER_KEEP_ALIVE_DISABLED = "Connection: close"

    }

}
