package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * The state of the user's agreements for the delegated sign-in.
 */
enum class DelegationAgreementResult {
    AgreementExists,
    AgreementNotExists,
    AgreementAdditionalExists,
}
