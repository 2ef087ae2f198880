package ru.obretec.mobile.ebs.domain.self_reg.exception

/**
 * The chip is read before a connect has run, or the tag has no IsoDep support.
 */
class PassportChipReadingIllegalStateException : IllegalStateException("Passport chip is not connected")
