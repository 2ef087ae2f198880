package ru.obretec.mobile.ebs.domain.esia_agreement.entitiy

/**
 * Соглашение уже подписано.
 */
object AgreementAcceptedStatus : Agreement
