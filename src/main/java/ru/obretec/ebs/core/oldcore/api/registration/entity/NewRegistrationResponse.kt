package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * A started sign-in: the identity provider's page to open ([authUrl]), the address it returns to
 * ([redirectUrl]) and the server session ([sessionId]).
 */
data class NewRegistrationResponse(
    val authUrl: String,
    val redirectUrl: String,
    val sessionId: String,
)
