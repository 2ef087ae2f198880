package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The photo quality check (BKK) rejected a photo; [errorCode] is the service code.
 */
class BkkPhotoException(val errorCode: Long) : Exception("BKK photo check failed: $errorCode")
