/*
 * Agreement variant that carries a location and a redirect URI, unlike AgreementAcceptedStatus.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.entitiy

data class AgreementResponse(
    val location: String,
    val redirectUri: String
) : Agreement
