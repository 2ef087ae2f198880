package ru.obretec.mobile.ebs.model.certificates

import ru.obretec.ebs.security.skzi.api.CertificateInfo

/**
 * [certificate] is the name the certificate is stored under, which opens and deletes it.
 */
data class CertificateListItem(
    val number: Int,
    val name: String,
    val certificate: String,
    val isValid: Boolean
) : BaseCertificateListItem()

fun CertificateInfo.toCertificateListItem(certificateNumber: Int, title: String) =
    CertificateListItem(number = certificateNumber, name = title, certificate = path, isValid = valid)
