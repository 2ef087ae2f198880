package ru.obretec.ebs.security.skzi.api

/** The serial number of the token's certificate could not be read. */
class GetTokenCertificateSerialNumberException : SkziException("Token certificate serial number is unavailable")
