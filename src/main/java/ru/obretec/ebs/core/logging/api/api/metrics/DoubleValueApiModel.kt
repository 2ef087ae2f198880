/*
 * Wraps an optional double as the ValueApiModel variant written under "doubleValue".
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class DoubleValueApiModel(
    @SerializedName("doubleValue")
    val doubleValue: Double? = null,
) : ValueApiModel()
