/*
 * Client-built websocket response: type defaults to RESPONSE and is also passed to the base, while
 * data wraps the document flag. Gson writes only the "type" and "data" keys, since the base's
 * requestType field is transient.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor.RequestType

internal class PassportReadingWebsocketResponseMessage(
    @SerializedName("type")
    private val type: RequestType? = RequestType.RESPONSE,
    @SerializedName("data")
    private val data: PassportReadingWebsocketResponseData?
) : BasePassportReadingWebsocketMessage(type) {

    /**
     * Reads the constructor's type, so requestType always matches the serialized "type" key, for
     * example RESPONSE when built with only data.
     */
    override val requestType: RequestType?
        get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketResponseMessage) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PassportReadingWebsocketResponseMessage(type=$type, data=$data)"
    }


}
