/*
 * Infographic row holding one benefit element and an optional required biometrics status.
 */
package ru.obretec.mobile.ebs.model.entity.default_service

class SingleInfographicsMarketServiceItem(
    infographicsElement: InfographicsMarketServiceItem,
    override val status: RequiredBiometricsStatus?
) : RequiredBiometricsServiceItem(status) {
    val infographicElement = infographicsElement
}
