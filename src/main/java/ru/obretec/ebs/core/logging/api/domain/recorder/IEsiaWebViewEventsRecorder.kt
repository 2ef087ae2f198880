/*
 * Records one web view request: status, URL and nanosecond times.
 */
package ru.obretec.ebs.core.logging.api.domain.recorder

interface IEsiaWebViewEventsRecorder {

    fun recordRequest(statusCode: Int, url: String, requestTimeNs: Long, responseTimeNs: Long)
}
