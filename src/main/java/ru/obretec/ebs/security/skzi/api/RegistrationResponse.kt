package ru.obretec.ebs.security.skzi.api

import kotlin.text.Regex
import ru.obretec.ebs.security.skzi.api.RegistrationStatus.*

data class RegistrationResponse(val status: RegistrationStatus, val value: String? = null)

/**
 * Needs two or more ASCII letter-digit groups joined by single hyphens. "ab1-c2" passes. "abc",
 * "-ab", "a--b" and "" fail, so they parse as REGISTRATION_FAILURE.
 */
private fun String.isValidFormat(): Boolean =
    Regex("^[A-Za-z0-9]+(?:-[A-Za-z0-9]+)+$").matches(this)

// Known codes map to error statuses; any other value is a successful result if it has the expected format
fun String.parseResponse(): RegistrationResponse = when (this) {
    "01" -> RegistrationResponse(status = REGISTRATION_FAILURE)
    "02" -> RegistrationResponse(status = REGISTRATION_CODE_EXPIRED)
    "04" -> RegistrationResponse(status = REGISTRATION_LIMIT_EXCEEDED)
    "05" -> RegistrationResponse(status = NETWORK_NUMBER_RESERVED)
    "08" -> RegistrationResponse(status = REQUEST_SMS_CODE)
    "09" -> RegistrationResponse(status = RESTART_REGISTRATION)
    else -> RegistrationResponse(status = SUCCESS, value = this).takeIf { isValidFormat() }
} ?: RegistrationResponse(status = REGISTRATION_FAILURE)
