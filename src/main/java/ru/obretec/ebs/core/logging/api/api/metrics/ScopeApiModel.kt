/*
 * Gives the name and version of the scope that a group of records belongs to, along with that
 * scope's own attributes.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

import com.google.gson.annotations.SerializedName

data class ScopeApiModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("attributes")
    val attributes: List<AttributeApiModel>,
)
