package ru.obretec.mobile.ebs.domain.assistant.model

/**
 * Star-projected, so each failed check reads back as Any?.
 */
data class BkkPhotoQualityResult(
    val code: Long,
    val failedChecks: List<*>,
)
