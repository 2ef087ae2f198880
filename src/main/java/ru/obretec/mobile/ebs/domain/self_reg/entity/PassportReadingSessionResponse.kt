/*
 * Holds a passport reading session identifier and a result URL deserialized from JSON, with
 * hand-written equality, hashing and string form over both fields.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

class PassportReadingSessionResponse(
    @SerializedName("passport_session_id")
    val sessionKey: String,

    @SerializedName("result_url")
    val resultUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingSessionResponse) return false

        if (sessionKey != other.sessionKey) return false
        if (resultUrl != other.resultUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionKey.hashCode()
        result = 31 * result + resultUrl.hashCode()
        return result
    }

    override fun toString(): String = "PassportReadingSessionResponse(" +
            "sessionKey=$sessionKey, resultUrl=$resultUrl)"
}
