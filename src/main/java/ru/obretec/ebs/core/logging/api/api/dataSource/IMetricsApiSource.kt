package ru.obretec.ebs.core.logging.api.api.dataSource

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface IMetricsApiSource {

    /**
     * Posts the gzip-compressed body over the GOST channel when [useGost] is true, otherwise
     * over plain TLS.
     */
    fun sendMetrics(useGost: Boolean, gzip: RequestBody): Single<Response<ResponseBody>>
}
