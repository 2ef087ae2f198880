package ru.obretec.mobile.ebs.model.certificates

/**
 * A row of the certificates list.
 */
sealed class BaseCertificateListItem
