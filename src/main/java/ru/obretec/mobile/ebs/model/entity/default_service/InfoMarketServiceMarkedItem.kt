package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * A text block of the service with a list of [bullets], drawn with dots or numbers.
 */
data class InfoMarketServiceMarkedItem(
    val title: String,
    val bullets: List<String>,
    val type: Type,
) : MarketServiceItem {

    enum class Type {
        DOTTED,
        NUMERIC,
    }
}
