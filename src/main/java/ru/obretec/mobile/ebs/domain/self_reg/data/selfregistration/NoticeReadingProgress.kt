/*
 * Gson model for the reading-progress payload, wrapping one OperationProgress under the
 * "operationProgress" key. The property is lateinit and only Gson sets it, so equals, hashCode and
 * toString throw if the key was absent.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

internal class NoticeReadingProgress {
    @SerializedName("operationProgress")
    lateinit var operationProgress: OperationProgress
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeReadingProgress) return false

        if (operationProgress != other.operationProgress) return false

        return true
    }

    override fun hashCode(): Int {
        return operationProgress.hashCode()
    }

    override fun toString(): String {
        return "NoticeReadingProgress(operationProgress=$operationProgress)"
    }
}
