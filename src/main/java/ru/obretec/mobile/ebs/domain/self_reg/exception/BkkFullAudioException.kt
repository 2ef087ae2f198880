package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The quality check of the whole voice recording failed.
 */
class BkkFullAudioException(errorCode: Long) : BkkAudioException(errorCode)
