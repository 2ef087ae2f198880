package ru.obretec.ebs.common.esia.exceptions

/** The ESIA page's TLS certificate was not accepted; logged when the web view reports an SSL error. */
class EsiaSslNotValidException : Exception("ESIA SSL certificate is not valid")
