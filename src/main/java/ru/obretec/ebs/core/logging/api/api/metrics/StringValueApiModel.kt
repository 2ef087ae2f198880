/*
 * Wraps an optional string as the ValueApiModel variant written under "stringValue".
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class StringValueApiModel(
    @SerializedName("stringValue")
    val stringValue: String? = null,
) : ValueApiModel()
