package ru.obretec.ebs.core.oldcore.api.app.ext

import java.security.SecureRandom

/**
 * A random 32-byte value in hex, mixed into the PIN before it is used.
 */
fun generatePinAddition(): String =
    ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
