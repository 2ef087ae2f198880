/*
 * Holds the "result" object of a service-version reply as filled by Gson from the "result" key.
 * Value equality compares only that object, and a missing result hashes to 0, so two empty replies
 * are equal.
 */
package ru.obretec.mobile.ebs.model.entity.service_list

import com.google.gson.annotations.SerializedName

class ServiceVersionResponse {

    @SerializedName("result")
    var result: ServiceVersion? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ServiceVersionResponse) {
            return false
        }
        if (result != other.result) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return result?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ServiceVersionResponse(result=$result)"
    }
}
