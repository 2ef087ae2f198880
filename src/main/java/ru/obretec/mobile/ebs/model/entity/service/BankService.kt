/*
 * Holds one service record as Gson maps it from JSON, one property per key.
 */
package ru.obretec.mobile.ebs.model.entity.service

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys sort and icon are read into sortField and imageUrlWithoutHost.
 */
data class BankService(

        @SerializedName("id")
        val id: Int,


        @SerializedName("name")
        val name: String,


        @SerializedName("sort")
        val sortField: Int,


        @SerializedName("code")
        val code: String,


        @SerializedName("icon")
        val imageUrlWithoutHost: String
)
