/*
 * Payload of the client's websocket response, carrying a nullable document flag under "document":
 * true serializes as {"document":true}. The flag is private and read only by equals, hashCode and
 * toString.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

internal class PassportReadingWebsocketResponseData(
    @SerializedName("document") private val document: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketResponseData) return false

        if (document != other.document) return false

        return true
    }

    override fun hashCode(): Int {
        return document?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PassportReadingWebsocketResponseData(document=$document)"
    }
}
