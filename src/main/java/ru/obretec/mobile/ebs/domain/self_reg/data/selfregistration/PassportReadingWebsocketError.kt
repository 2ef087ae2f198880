/*
 * Gson model of the error payload in a websocket error message: a readable code and a private
 * message. Both fields take part in equals and hashCode.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

internal class PassportReadingWebsocketError {
    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketError) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an empty error hashes to 0; code "A" with no message gives 31
        // * 65 = 2015.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassportReadingWebsocketError(code=$code, message=$message)"
    }


}
