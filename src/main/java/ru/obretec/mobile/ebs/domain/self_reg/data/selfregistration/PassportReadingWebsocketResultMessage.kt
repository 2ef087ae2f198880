/*
 * Models the "result" message of the passport-reading websocket, which carries a token.
 * RequestTypeDeserializer picks this class when the incoming "type" is "result", and Gson then
 * fills both fields by reflection.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor

/**
 * Gson builds instances through this no-argument constructor. Outside code can only get one by
 * deserializing.
 */
class PassportReadingWebsocketResultMessage protected constructor() :
    BasePassportReadingWebsocketMessage(null) {

    /**
     * Kept lateinit so Gson can assign it. If the JSON has no "data", then reading it, or calling
     * equals, hashCode or toString, throws UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    lateinit var data: TokenResponse
        private set

    @SerializedName("type")
    private var type: RemotePassportReadingInteractor.RequestType? = null

    override val requestType: RemotePassportReadingInteractor.RequestType?
        get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PassportReadingWebsocketResultMessage) {
            return false
        }

        if (type != other.type) {
            return false
        }
        return data == other.data

    }

    /**
     * A null type counts as 0 before the usual 31 multiplier is applied.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + data.hashCode()
        return result
    }


    override fun toString(): String {
        return "PassportReadingWebsocketResultMessage(type=$type, data=$data)"
    }


}
