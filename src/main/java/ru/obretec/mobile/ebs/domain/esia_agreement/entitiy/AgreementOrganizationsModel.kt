/*
 * Result of sending the organizations agreement: a redirect URL and a location.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.entitiy

data class AgreementOrganizationsModel(val redirectUrl: String, val location: String)
