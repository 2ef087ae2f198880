package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * The head of the service details: the service's name, the organisation that provides it and the
 * address of its logo.
 */
class MainInfoMarketServiceItem(
    val name: String,
    organisation: String,
    url: String,
) : MarketServiceItem {
    val contractor = organisation
    val logoUrl = url
}
