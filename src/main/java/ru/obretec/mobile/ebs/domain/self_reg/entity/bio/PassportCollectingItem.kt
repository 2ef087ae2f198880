/*
 * Pairs a passport field name with its optional string value read from JSON, compared and hashed
 * by both.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

import com.google.gson.annotations.SerializedName

class PassportCollectingItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("data")
    val data: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportCollectingItem) return false

        if (name != other.name) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Null data adds 0; for name "a" and null data the hash is 97 * 31 = 3007.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PassportCollectingItem(" +
            "name=$name, data=$data)"
}
