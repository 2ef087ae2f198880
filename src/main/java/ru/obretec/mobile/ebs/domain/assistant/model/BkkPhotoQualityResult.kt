package ru.obretec.mobile.ebs.domain.assistant.model

import ru.dalsavo.ebs.quality.bindings.Session

/**
 * The session status code of a checked photo and the measured values that failed their limits.
 */
data class BkkPhotoQualityResult(
    val code: Long,
    val failedChecks: List<Session.Value>,
)
