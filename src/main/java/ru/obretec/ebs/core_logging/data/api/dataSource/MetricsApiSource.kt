/*
 * Sends a metrics request body through one of two API providers, chosen per call by a flag.
 * `sendMetrics` first resolves the API asynchronously, then flat-maps into the POST, so a failure
 * in either step reaches the returned `Single`.
 */
package ru.obretec.ebs.core_logging.data.api.dataSource

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import ru.obretec.ebs.core.logging.api.api.GostLoggingMetricsApi
import ru.obretec.ebs.core.logging.api.api.LoggingMetricsApi
import ru.obretec.ebs.core.logging.api.api.NonGostLoggingMetricsApi
import ru.obretec.ebs.core.logging.api.api.dataSource.IMetricsApiSource
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import javax.inject.Inject

internal class MetricsApiSource @Inject constructor(
    private val apiProvider: ICoreApiProvider,
    private val gostApiProvider: ICoreApiProvider
) : IMetricsApiSource{

    override fun sendMetrics(
        useGost: Boolean,
        gzip: RequestBody
    ) = selectApi(useGost)
        .flatMap { postMetrics(gzip, it) }

    /**
     * When `useGost` is true, the GOST provider supplies `GostLoggingMetricsApi`. When it is
     * false, the other provider supplies `NonGostLoggingMetricsApi`. Both are used through the
     * shared `LoggingMetricsApi` type.
     */
    private fun selectApi(useGost: Boolean): Single<out LoggingMetricsApi> =
        if (useGost) gostApiProvider.getApi(GostLoggingMetricsApi::class.java)
        else apiProvider.getApi(NonGostLoggingMetricsApi::class.java)

    /**
     * Passes the body through unchanged, and the caller receives the raw HTTP response.
     */
    private fun postMetrics(body: RequestBody, it: LoggingMetricsApi): Single<Response<ResponseBody>> =
        it.sendMetrics(body)

}
