/*
 * Holds the server's reply on whether the agreement was accepted. Gson fills it from a single
 * boolean "status".
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity

import com.google.gson.annotations.SerializedName

class CheckAgreementResponse {

    /**
     * A missing "status" key leaves it false. The private setter limits writes to Gson's
     * reflection.
     */
    @SerializedName("status")
    var status: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CheckAgreementResponse) {
            return false
        }
        return status == other.status

    }

    override fun hashCode(): Int {
        return status.hashCode()
    }


    override fun toString(): String {
        return "CheckAgreementResponse(status=$status)"
    }


}
