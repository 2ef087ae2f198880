/*
 * Describes one service-list entry as Gson reads it from JSON: an organization, display,
 * disclaimer and instruction titles and texts, two logos and a result URL.
 */
package ru.obretec.mobile.ebs.model.entity.service_list

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and each line in the two description lists may also be null, so
 * readers must check both levels.
 */
data class CbsServiceModel(
        @SerializedName("id")
        val id: Int?,

        @SerializedName("organization_name")
        val organizationName: String?,

        @SerializedName("ogrn")
        val ogrn: String?,

        @SerializedName("mnemonic")
        val mnemonic: String?,

        @SerializedName("displayed_title")
        val displayedTitle: String?,

        @SerializedName("disclaimer_title")
        val disclaimerTitle: String?,

        @SerializedName("instruction_title")
        val instructionTitle: String?,

        @SerializedName("disclaimer_descr")
        val disclaimerDescr: List<String?>?,

        @SerializedName("instruction_descr")
        val instructionDescr: List<String?>?,

        @SerializedName("logo_small")
        val logoSmall: String?,

        @SerializedName("logo_large")
        val logoLarge: String?,

        @SerializedName("result_url")
        val resultUrl: String?
)
