/*
 * Gson body that pairs the new token (hash) with the previously stored one (prev_hash).
 */
package ru.obretec.ebs.feature.push.entity

import com.google.gson.annotations.SerializedName

data class PushHash(
    @SerializedName("hash")
    private val newHash: PushToken,
    @SerializedName("prev_hash")
    private val prevHash: PushToken
)
