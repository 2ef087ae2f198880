/*
 * Wraps an optional long as the ValueApiModel variant written under "longValue".
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class LongValueApiModel(
    @SerializedName("longValue")
    val longValue: Long? = null,
) : ValueApiModel()
