package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The photo assistant found no prompt for the failed check code [errorCode].
 */
class BkkPhotoValidationException(val errorCode: Long) : Exception("BKK photo validation failed: $errorCode")
