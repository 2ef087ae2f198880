package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The passport data typed for the chip key (number, expiry, birth date) is invalid.
 */
class SelfRegPassportDataKeyException(message: String) : SelfRegException(message)
