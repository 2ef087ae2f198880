/*
 * Gson model for a reading-progress message from the websocket: a "type" tag and a required
 * NoticeReadingProgress payload. The reported value is reached as data.operationProgress.progress.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor.RequestType

internal class PassportReadingWebsocketReadingProgressMessage :
    BasePassportReadingWebsocketMessage(null) {
    @SerializedName("type")
    private var type: RequestType? = null

    override val requestType: RequestType?
        get() = type

    /**
     * lateinit and set only by Gson: a message missing "data" makes equals, hashCode and toString
     * throw.
     */
    @SerializedName("data")
    lateinit var data: NoticeReadingProgress
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportReadingWebsocketReadingProgressMessage) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassportReadingWebsocketReadingProgressMessage(type=$type, data=$data)"
    }
}
