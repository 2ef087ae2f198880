package ru.obretec.mobile.ebs.model.entity.default_service

import android.content.Context

/**
 * One element of an infographic: a title and a description.
 */
sealed class InfographicsMarketServiceItem {

    abstract fun title(context: Context): String

    abstract fun description(context: Context): String

    /**
     * An element with the texts the server sent.
     */
    data class External(
        val title: String,
        val text: String,
    ) : InfographicsMarketServiceItem() {

        override fun title(context: Context): String = title

        override fun description(context: Context): String = text
    }
}
