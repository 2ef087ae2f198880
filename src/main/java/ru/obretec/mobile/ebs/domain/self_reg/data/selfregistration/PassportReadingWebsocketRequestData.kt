/*
 * Gson model for the data of a websocket request message, holding the list of access items asked
 * for. Equality and hashing follow that list.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

internal class PassportReadingWebsocketRequestData {
    /**
     * The JSON key "for" maps to accessFor; an absent key leaves null, which hashes to 0.
     */
    @SerializedName("for")
    var accessFor: List<RequestAccessFor>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketRequestData) return false

        if (accessFor != other.accessFor) return false

        return true
    }

    override fun hashCode(): Int {
        return accessFor?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PassportReadingWebsocketRequestData(accessFor=$accessFor)"
    }


}
