package ru.obretec.ebs.core.base.hashverify

/**
 * Hashes the app's own code.
 */
interface IHashVerifier {

    /** The GOST digest, in hex, of the code of the installed APK. */
    fun calculateHash(): String
}
