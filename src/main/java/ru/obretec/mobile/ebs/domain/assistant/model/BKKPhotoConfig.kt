/*
 * Nullable numeric limits and value read from JSON; each is null when its key is absent.
 */
package ru.obretec.mobile.ebs.domain.assistant.model

import com.google.gson.annotations.SerializedName

data class BKKPhotoConfig(
    @SerializedName("maximum")
    val maximum: Double?,
    @SerializedName("minimum")
    val minimum: Double?,
    @SerializedName("value")
    val value: Double?,
)
