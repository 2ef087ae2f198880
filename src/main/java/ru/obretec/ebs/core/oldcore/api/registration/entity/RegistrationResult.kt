package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * The outcome of a sign-in: the user's registration status once it is done.
 */
data class RegistrationResult(
    val registrationStatus: RegistrationStatus,
)
