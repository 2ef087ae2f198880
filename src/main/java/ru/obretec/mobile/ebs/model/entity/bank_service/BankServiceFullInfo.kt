package ru.obretec.mobile.ebs.model.entity.bank_service

import com.google.gson.annotations.SerializedName

/**
 * A bank service of a category as the server lists it: the app link opens the bank's app, the
 * web link its site when the app is missing; either may be absent.
 */
data class BankServiceFullInfo(
        @SerializedName("id")
        val id: Int,

        @SerializedName("app_link")
        val appLink: String?,

        @SerializedName("web_link")
        val webLink: String?
)
