package ru.obretec.ebs.security.skzi.api

/** The SKZI's integrity check failed with [code]; [details] are the records it left. */
open class IntegrityException(val code: Int, val details: List<*> = emptyList<Any>()) :
    SkziException("Integrity check failed: $code") {

    fun withDetails(details: List<*>): IntegrityException = IntegrityException(code, details)

    companion object {
        fun fromCode(code: Int): IntegrityException = IntegrityException(code)
    }
}
