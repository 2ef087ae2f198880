/*
 * Registration outcomes; parseResponse attaches a value only to SUCCESS.
 */
package ru.obretec.ebs.security.skzi.api

enum class RegistrationStatus {
    REGISTRATION_FAILURE,
    REGISTRATION_CODE_EXPIRED,
    REGISTRATION_LIMIT_EXCEEDED,
    NETWORK_NUMBER_RESERVED,
    REQUEST_SMS_CODE,
    RESTART_REGISTRATION,
    SUCCESS
}
