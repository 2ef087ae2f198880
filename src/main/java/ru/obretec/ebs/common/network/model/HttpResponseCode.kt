package ru.obretec.ebs.common.network.model

/** Ranges of HTTP status codes. */
object HttpResponseCode {
    val SUCCESS_RANGE: IntRange = 200..299

    /** Every status code that HTTP defines. */
    fun codeRange(): IntRange = 100..599

    /** The server errors, 5xx. */
    object InternalServerErrorRange {
        operator fun contains(code: Int): Boolean = code in 500..599
    }
}
