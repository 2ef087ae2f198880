/*
 * Wraps a numeric result code and optional text from a quality check; only code 0 counts as
 * success.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

data class SelfRegCheckQualityResponse(
    @SerializedName("code")
    val code: Long,

    @SerializedName("code_text")
    val codeText: String? = null
) {
    companion object

    fun isSuccess(): Boolean = code == 0L
}
