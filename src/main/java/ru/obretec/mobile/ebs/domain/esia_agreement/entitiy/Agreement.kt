/*
 * Sealed result of an agreement check, implemented by AgreementAcceptedStatus and
 * AgreementResponse.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.entitiy

sealed interface Agreement
