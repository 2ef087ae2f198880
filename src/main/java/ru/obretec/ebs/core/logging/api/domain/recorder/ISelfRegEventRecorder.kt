package ru.obretec.ebs.core.logging.api.domain.recorder

/**
 * Records the outcome of the photo quality check (BKK) during self-registration.
 */
interface ISelfRegEventRecorder {

    fun recordBkkSuccess()

    fun recordBkkPrompt(code: Long, failedChecks: List<Pair<String, Any?>>)

    fun recordBkkError(code: Long)
}
