package ru.obretec.ebs.common.esia.models

import androidx.annotation.Keep

import java.io.InputStream

import ru.obretec.ebs.core.exception.EbsException

/**
 * Результат выполнения запроса.
 * */
@Keep
data class RequestResult(
    val contentType: String = "",
    val encoding: String = "",
    val headers: Map<String, String> = mapOf(),
    val inputStream: InputStream? = null,
    val redirectUrl: String = "",
    val error: EbsException? = null,
    val statusCode: Int = 200,
    val statusMessage: String = "OK",
    val redirectedTo: String? = null,
    val redirectedFrom: String? = null
)
