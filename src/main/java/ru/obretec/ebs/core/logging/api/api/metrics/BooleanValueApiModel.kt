/*
 * Wraps an optional boolean as the ValueApiModel variant written under "booleanValue".
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class BooleanValueApiModel(
    @SerializedName("booleanValue")
    val booleanValue: Boolean? = null,
) : ValueApiModel()
