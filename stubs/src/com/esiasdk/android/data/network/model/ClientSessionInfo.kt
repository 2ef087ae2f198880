package com.esiasdk.android.data.network.model

/** Stand-in for the ESIA SDK's client session (com.esiasdk.android), as the app builds it. */
data class ClientSessionInfo(
    val sid: String,
    val accessToken: String,
    val clientId: String,
    val refreshToken: String,
    val deviceId: String,
    val scopes: List<String>
)
