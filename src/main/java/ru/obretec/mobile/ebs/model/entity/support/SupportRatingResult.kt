/*
 * Holds the status string of a rating reply, filled by Gson from the "status" key. The field is
 * private, so the class only offers equality, hashing and toString over it, with a null status
 * hashing to 0.
 */
package ru.obretec.mobile.ebs.model.entity.support

import com.google.gson.annotations.SerializedName

/** Результат выставления рейтинга */
class SupportRatingResult {

    @SerializedName("status")
    private var status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportRatingResult) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SupportRatingResult(status=$status)"
    }
}
