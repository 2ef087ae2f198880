package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * Whether the user has already agreed to the delegated sign-in, or must agree in the Gosuslugi
 * app with the session [NeedAgreement.params].
 */
sealed class DelegationAgreementResponse {

    object AgreementExists : DelegationAgreementResponse()

    data class NeedAgreement(val params: DelegationParamsResponse) : DelegationAgreementResponse()
}
