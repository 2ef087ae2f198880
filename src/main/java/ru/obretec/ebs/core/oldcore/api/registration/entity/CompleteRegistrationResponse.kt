package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The server's answer once the identity provider's authorization code is exchanged: the user it
 * signed in.
 */
data class CompleteRegistrationResponse(
    @SerializedName("userId") val userId: String?,
)
