/*
 * Wraps the token that a result message carries.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

class TokenResponse {

    /**
     * Stays null when the JSON has no "token". The private setter means only Gson's reflection
     * fills it, and two null tokens compare as equal.
     */
    @SerializedName("token")
    var token: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TokenResponse) {
            return false
        }
        return token == other.token

    }

    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "TokenResponse(token=$token)"
    }


}
