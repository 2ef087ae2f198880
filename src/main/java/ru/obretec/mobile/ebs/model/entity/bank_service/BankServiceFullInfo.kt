package ru.obretec.mobile.ebs.model.entity.bank_service

import com.google.gson.annotations.SerializedName

/**
 * A bank service of a category as the server lists it: the bank, its logo, what it offers and on
 * which conditions (up to three are shown); the app link opens the bank's app, the web link its
 * site when the app is missing; either may be absent.
 */
data class BankServiceFullInfo(
        @SerializedName("id")
        val id: Int,

        @SerializedName("bank_name")
        val bankName: String?,

        @SerializedName("logo")
        val logoUrl: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("button_hint")
        val buttonHint: String?,

        @SerializedName("conditions")
        val conditions: List<Condition>?,

        @SerializedName("app_link")
        val appLink: String?,

        @SerializedName("web_link")
        val webLink: String?
) {
    data class Condition(
            @SerializedName("title")
            val title: String?,

            @SerializedName("message")
            val message: String?
    )
}
