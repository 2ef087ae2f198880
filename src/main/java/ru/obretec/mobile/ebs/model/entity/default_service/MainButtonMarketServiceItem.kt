package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * The main button of the service. The server's [label] wins over the label of the [type]; of the
 * two addresses the app link ([secondaryUrl]) wins over the web address ([primaryUrl]).
 */
class MainButtonMarketServiceItem(
    val type: ButtonType,
    title: String,
    url: String?,
    linkApp: String?,
) : MarketServiceItem {
    val label: String? = title.ifEmpty { null }
    val primaryUrl: String? = url
    val secondaryUrl: String? = linkApp
    val labelRes: Int? get() = type.labelRes
    val infoRes: Int? get() = type.infoRes
}
