/*
 * Gson model holding the numeric progress value of a passport reading, compared and hashed by that
 * value.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

internal class OperationProgress {
    /**
     * The initializer leaves 0 when the JSON lacks "progress"; {"progress":40} yields 40.
     */
    @SerializedName("progress")
    var progress: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationProgress) return false

        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        return progress.hashCode()
    }

    override fun toString(): String {
        return "OperationProgress(progress=$progress)"
    }
}
