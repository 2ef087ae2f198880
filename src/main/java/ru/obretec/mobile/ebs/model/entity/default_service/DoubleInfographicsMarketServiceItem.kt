/*
 * A row pairing two infographic elements with a biometry status, which it passes to the base class
 * and overrides with the same value.
 */
package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * Holds the first two benefits in sortValue order.
 */
class DoubleInfographicsMarketServiceItem(
    firstInfographicsElement: InfographicsMarketServiceItem,
    secondInfographicsElement: InfographicsMarketServiceItem,
    override val status: RequiredBiometricsStatus?
) : RequiredBiometricsServiceItem(status) {
    val firstInfographicElement = firstInfographicsElement
    val secondInfographicElement = secondInfographicsElement
}
