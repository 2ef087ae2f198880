/*
 * Gson fills status from the JSON "status" key, leaving it null when that key is absent.
 */
package ru.obretec.mobile.ebs.model.entity.about

import com.google.gson.annotations.SerializedName

data class AskQuestionResult(
        @SerializedName("status") var status: String?
)
