/*
 * Gson model of one FAQ entry; a missing id stays 0, and a missing question or answer stays null.
 */
package ru.obretec.mobile.ebs.model.entity.about

import com.google.gson.annotations.SerializedName

data class FaqItem(
		@SerializedName("id")
		val id: Int = 0,
		@SerializedName("question")
		val question: String? = null,
		@SerializedName("answer")
		val answer: String? = null
)
