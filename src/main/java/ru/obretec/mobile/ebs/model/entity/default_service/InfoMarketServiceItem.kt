package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * A text block of the service; [text] is HTML.
 */
data class InfoMarketServiceItem(
    val title: String,
    val text: String,
) : MarketServiceItem
