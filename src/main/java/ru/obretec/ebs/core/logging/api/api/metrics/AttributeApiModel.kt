/*
 * Pairs a string key with an optional typed value for attribute lists.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class AttributeApiModel(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: ValueApiModel?,
)
