package ru.obretec.ebs.core.logging.api.api

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The logs endpoint; the body is gzip-compressed JSON of MetricsApiModel.
 */
interface LoggingMetricsApi {

    @Headers("Content-Encoding: gzip")
    @POST("logs/v1/metrics")
    fun sendMetrics(@Body body: RequestBody): Single<Response<ResponseBody>>
}

/** Served by the GOST API provider. */
interface GostLoggingMetricsApi : LoggingMetricsApi

/** Served by the plain API provider. */
interface NonGostLoggingMetricsApi : LoggingMetricsApi
