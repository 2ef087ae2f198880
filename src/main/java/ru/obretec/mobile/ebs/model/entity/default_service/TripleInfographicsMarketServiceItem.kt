/*
 * Infographic row holding three benefit elements in display order and an optional required
 * biometrics status; it is built when a benefit block has three or more benefits.
 */
package ru.obretec.mobile.ebs.model.entity.default_service

class TripleInfographicsMarketServiceItem(
    firstInfographicsElement: InfographicsMarketServiceItem,
    secondInfographicsElement: InfographicsMarketServiceItem,
    thirdInfographicsElement: InfographicsMarketServiceItem,
    override val status: RequiredBiometricsStatus?
): RequiredBiometricsServiceItem(status) {
    val firstInfographicElement = firstInfographicsElement
    val secondInfographicElement = secondInfographicsElement
    val thirdInfographicElement = thirdInfographicsElement
}
