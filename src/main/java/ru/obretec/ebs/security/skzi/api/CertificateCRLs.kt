package ru.obretec.ebs.security.skzi.api

/** A CRL (its encoded bytes) that the server sent for one of its certificates. */
class CertificateCRLs(val crl: ByteArray)
