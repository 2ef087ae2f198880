/*
 * Describes one item of biometric collection by name and modality, with optional voice metadata,
 * deserialized from JSON and compared by value.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

import com.google.gson.annotations.SerializedName

class BioCollectingItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("modality")
    val modality: String,

    @SerializedName("bio_metadata")
    val bioMetadata: BioMetadata? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BioCollectingItem) return false

        if (name != other.name) return false
        if (modality != other.modality) return false
        // Delegates to BioMetadata.equals; two null values count as equal.
        if (bioMetadata != other.bioMetadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + modality.hashCode()
        // Null metadata adds 0, so an item without it hashes to (31 * name.hashCode() +
        // modality.hashCode()) * 31.
        result = 31 * result + (bioMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BioCollectingItem(" +
            "name=$name, modality=$modality, bioMetadata=$bioMetadata)"
}
