package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The sound quality check (BKK) rejected a voice sample; [errorCode] is the service code.
 */
open class BkkAudioException(val errorCode: Long) : Exception("BKK audio check failed: $errorCode")
