package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

/**
 * Describes who sends the logs, as key-value attributes.
 */
data class ResourceApiModel(
    @SerializedName("attributes")
    val attributes: List<AttributeApiModel>,
)
