/*
 * Gson model of one named FAQ group and its FaqItem list; either stays null when its key is
 * missing.
 */
package ru.obretec.mobile.ebs.model.entity.about

import com.google.gson.annotations.SerializedName

data class FaqCategory (
		@SerializedName("name")
		val name: String? = null,
		@SerializedName("items")
		val items: List<FaqItem>? = null
)
