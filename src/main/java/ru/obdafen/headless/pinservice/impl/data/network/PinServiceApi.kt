/*
 * Retrofit interface for the v1/pin endpoints. Create and update send a PinServiceBody as JSON,
 * while status and delete pass user_id and idp as query parameters. Every call carries the
 * caller's Cookie header and returns Response<Unit>, so callers get the HTTP result but no parsed
 * body.
 */
package ru.obdafen.headless.pinservice.impl.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import ru.obdafen.headless.pinservice.impl.data.model.PinServiceBody

internal interface PinServiceApi {

    @Suppress("LongParameterList")
    @POST("v1/pin")
    suspend fun postPin(
        @Header("Cookie") cookie: String,
        @Body body: PinServiceBody
    ): Response<Unit>

    @Suppress("LongParameterList")
    @PATCH("v1/pin")
    suspend fun patchPin(
        @Header("Cookie") cookie: String,
        @Body body: PinServiceBody
    ): Response<Unit>

    /**
     * With a Unit body, a caller can read the PIN status only from the response code or headers.
     */
    @Suppress("LongParameterList")
    @GET("v1/pin/status")
    suspend fun getPinStatus(
        @Header("Cookie") cookie: String,
        @Query("user_id") userId: String,
        @Query("idp") idp: String
    ): Response<Unit>

    @Suppress("LongParameterList")
    @DELETE("v1/pin")
    suspend fun deletePin(
        @Header("Cookie") cookie: String,
        @Query("user_id") userId: String,
        @Query("idp") idp: String
    ): Response<Unit>

}
