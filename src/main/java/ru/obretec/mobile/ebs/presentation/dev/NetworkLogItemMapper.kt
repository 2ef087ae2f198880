/*
 * Converts a recorded NetworkRequest into the NetworkLogItem shown in the network log. Every field
 * is copied as is, except time, which is formatted as text.
 */
package ru.obretec.mobile.ebs.presentation.dev

import ru.obretec.ebs.common.network.model.NetworkRequest
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day, month, four-digit year, 24-hour time and milliseconds.
 */
private const val LOG_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss.SSS"

/**
 * A new SimpleDateFormat is built on each call, so calls from several threads share no formatter.
 * time is read as epoch milliseconds, and the default locale and time zone apply, so the same
 * request can print differently on different devices.
 */
fun NetworkRequest.toNetworkLogItem() = NetworkLogItem(
    date = SimpleDateFormat(LOG_DATE_FORMAT, Locale.getDefault()).format(Date(time)),
    method = method,
    url = url,
    host = host,
    path = path,
    protocol = protocol,
    contentLength = contentLength,
    contentType = contentType,
    requestHeaders = requestHeaders,
    requestBody = requestBody,
    responseCode = responseCode,
    responseMessage = responseMessage,
    duration = duration,
    responseSize = responseSize,
    responseHeaders = responseHeaders,
    responseBody = responseBody,
    error = error
)
