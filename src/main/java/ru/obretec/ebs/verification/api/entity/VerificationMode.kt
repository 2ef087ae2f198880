/*
 * Names the supported request modes, each tied to the string tag carried in Intent extras.
 */
package ru.obretec.ebs.verification.api.entity

/**
 * модель для обработки запроса.
 */
enum class VerificationMode(val value: String) {
    VER_ADAPTER_V1("ver.adapter.v1"),
    NONE("")
    ;

    /**
     * This when is exhaustive, so a new constant fails to compile until it is classified here.
     */
    fun isVerificationMode(): Boolean =
        when (this) {
            VER_ADAPTER_V1 -> true
            NONE -> false
        }
}
