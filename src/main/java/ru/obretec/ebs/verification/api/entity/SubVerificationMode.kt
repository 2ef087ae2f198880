/*
 * Lists sub-verification modes, each paired with the string tag held in its value.
 */
package ru.obretec.ebs.verification.api.entity

enum class SubVerificationMode(val value: String) {
    SUB_VER_NONE(""),
    SUB_VER_ADAPTER_VERIFY_V1("sub.ver.adapter.verify.v1"),
    SUB_VER_ADAPTER_RESULT_V1("sub.ver.adapter.result.v1")
}
