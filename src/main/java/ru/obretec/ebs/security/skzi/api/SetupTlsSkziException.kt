package ru.obretec.ebs.security.skzi.api

/** The GOST TLS connection could not be set up. */
class SetupTlsSkziException : SkziException("GOST TLS set-up failed")
