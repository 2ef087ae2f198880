package ru.obretec.ebs.security.storage

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * PBKDF2 with HMAC-SHA256: slow to compute, so a stolen hash does not give the PIN away quickly.
 */
class CryptProvider : ICryptProvider {

    override fun hash(value: String, salt: String): String =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(value.toCharArray(), salt.toByteArray(), ITERATIONS, KEY_LENGTH))
            .encoded
            .joinToString("") { "%02x".format(it) }

    private companion object {
        const val ITERATIONS = 10000
        const val KEY_LENGTH = 256
    }
}
