/*
 * Top-level Gson wrapper whose "result" key holds the HelpCategories tree, or null.
 */
package ru.obretec.mobile.ebs.model.entity.about

import com.google.gson.annotations.SerializedName

data class FaqResult (
		@SerializedName("result")
		val result: HelpCategories? = null
)
