/*
 * Derives an error code from a VerificationInput's mode and request fields, and two flags built on
 * that code.
 */
package ru.obretec.ebs.verification.api.ext

import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationMode

val VerificationInput.hashCodeString get() = hashCode().toString()

fun VerificationInput.isNotInProgress() = !isValidationError()

/**
 * Of the codes resolveErrorCode returns (700, 761..767, 106), only 106 lies in 101..106, so this
 * is true just when every adapter request field is filled.
 */
fun VerificationInput.isValidationError() = resolveErrorCode() in 101..106

// 700: no verification mode; 761..767: first blank adapter parameter; 106: all parameters set
fun VerificationInput.resolveErrorCode() : Int = when(mode) {
    VerificationMode.NONE -> 700
    VerificationMode.VER_ADAPTER_V1 -> {
        when {
            // The checks run top to bottom, so with requestCode and requestSid both blank the
            // result is 762.
            this.requestId.isBlank() -> 761
            this.requestCode.isBlank() -> 762
            this.requestInfoSystem.isBlank() -> 763
            this.requestAdapterUri.isBlank() -> 764
            this.requestSid.isBlank() -> 765
            this.requestDboKoUri.isBlank() -> 766
            this.requestDboKoPublicUri.isBlank() -> 767
            else -> 106
        }
    }
}
