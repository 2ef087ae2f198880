package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * The anonymous certificate issued for the device: the name it is stored under ([certName]) and
 * the ESIA ticket that goes with it.
 */
data class AnonymousCertificateModel(
    val certName: String,
    val esiaTicket: String,
)
