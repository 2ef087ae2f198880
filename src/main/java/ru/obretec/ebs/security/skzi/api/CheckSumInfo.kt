package ru.obretec.ebs.security.skzi.api

/** The SHA-256 checksum of a CA file, in upper-case hex. */
class CheckSumInfo(val sum: String)
