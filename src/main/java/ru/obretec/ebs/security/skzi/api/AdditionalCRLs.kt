package ru.obretec.ebs.security.skzi.api

/** CRLs to add to the SKZI's revocation checks besides the ones it downloads itself. */
class AdditionalCRLs(val crls: List<CertificateCRLs>)
