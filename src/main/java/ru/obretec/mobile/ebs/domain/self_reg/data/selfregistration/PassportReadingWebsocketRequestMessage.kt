/*
 * Gson model for a request arriving over the passport-reading websocket: a "type" tag and optional
 * request data. requestType returns the deserialized type, not the null handed to the base.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor.RequestType

internal class PassportReadingWebsocketRequestMessage : BasePassportReadingWebsocketMessage(null) {
    @SerializedName("type")
    private var type: RequestType? = null

    override val requestType: RequestType?
        get() = type

    @SerializedName("data")
    var data: PassportReadingWebsocketRequestData? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketRequestMessage) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the two fields with multiplier 31; with type and data both null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassportReadingWebsocketRequestMessage(type=$type, data=$data)"
    }
}
