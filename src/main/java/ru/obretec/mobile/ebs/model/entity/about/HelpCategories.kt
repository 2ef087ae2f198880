/*
 * Holds an optional title and the FaqCategory list, the level between FaqResult and each
 * category's FaqItem entries.
 */
package ru.obretec.mobile.ebs.model.entity.about

import com.google.gson.annotations.SerializedName

data class HelpCategories (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("categories")
    val categories: List<FaqCategory>? = null
)
