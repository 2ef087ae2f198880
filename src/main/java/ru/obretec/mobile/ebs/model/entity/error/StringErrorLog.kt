package ru.obretec.mobile.ebs.model.entity.error

/**
 * The error log archive as Base64 text, ready to be sent to support; empty when no log could be
 * written.
 */
data class StringErrorLog(val log: String = "")
