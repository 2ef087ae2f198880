/*
 * Adds semicolon-separated error text to a VerificationOutput in place.
 */
package ru.obretec.ebs.verification.api.ext

import ru.obretec.ebs.verification.api.entity.VerificationOutput

/**
 * A blank responseErrors is replaced; otherwise the messages are appended after ";", so "a" plus
 * ("b","c") gives "a;b;c". No arguments leaves it unchanged, and the same instance is returned.
 */
fun VerificationOutput.appendErrors(vararg error: String): VerificationOutput {
    if (error.isNotEmpty()) {
        val message = error.joinToString(separator = ";")
        if (this.responseErrors.isBlank()) {
            this.responseErrors = message
        } else {
            this.responseErrors += ";$message"
        }
    }
    return this
}
