/*
 * Records each web view request with its status code, URL and the two nanosecond timestamps as
 * attributes.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder

class EsiaWebViewEventsRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IEsiaWebViewEventsRecorder {

    /**
     * The status code is widened to Long because kv has no Int overload.
     */
    override fun recordRequest(statusCode: Int, url: String, requestTimeNs: Long, responseTimeNs: Long) =
        savingMetricsInteractor.saveEvent(
            name = "esia_web_view_request",
            attributes = listOf(
                kv("status_code", statusCode.toLong()),
                kv("url", url),
                kv("request_time_ns", requestTimeNs),
                kv("response_time_ns", responseTimeNs),
            ),
        )
}
