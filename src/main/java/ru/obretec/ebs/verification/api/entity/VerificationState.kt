/*
 * Numeric result states, with a lookup from a code back to its constant.
 */
package ru.obretec.ebs.verification.api.entity

enum class VerificationState(val code: Int) {
    UNDEFINED(-1),
    SUCCESS(0),
    FAILURE(1),
    CANCEL(2),
    REPEAT(3)
    ;

    companion object {
        /**
         * Maps 0..3 to their constants. Any other value, including UNDEFINED's own code -1, throws
         * IllegalArgumentException.
         */
        fun fromCode(value: Int): VerificationState {
            return when (value) {
                SUCCESS.code -> SUCCESS
                FAILURE.code -> FAILURE
                CANCEL.code -> CANCEL
                REPEAT.code -> REPEAT
                else -> throw IllegalArgumentException("value")
            }
        }
    }
}
