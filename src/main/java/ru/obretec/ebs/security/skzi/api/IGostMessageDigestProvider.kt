package ru.obretec.ebs.security.skzi.api

import java.security.MessageDigest

/** Hashes with the SKZI's GOST digest (used to verify the app's files). */
interface IGostMessageDigestProvider {
    /** A new digest, ready for input. */
    fun getMessageDigest(): MessageDigest
}
