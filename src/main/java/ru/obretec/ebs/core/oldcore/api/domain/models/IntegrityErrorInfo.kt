package ru.obretec.ebs.core.oldcore.api.domain.models

/**
 * A failed integrity check: its error code and the app version it happened on, so a newer
 * version can be checked afresh.
 */
data class IntegrityErrorInfo(
    val errorCode: Int,
    val apkVersion: String,
)
