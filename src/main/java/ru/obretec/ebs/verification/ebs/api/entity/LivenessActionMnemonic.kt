/*
 * Maps liveness instruction group codes to enum constants, and fromMnemonic matches lowercased
 * input against each constant's code.
 */
package ru.obretec.ebs.verification.ebs.api.entity

enum class LivenessActionMnemonic(val mnemonic: String) {
    NONE_INSTRUCTIONS("none-instructions"),
    MOVE_INSTRUCTIONS("move-instructions"),
    TEXT_INSTRUCTIONS("text-instructions"),
    /**
     * Unlike the other codes, this one does not end in -instructions, so the input
     * "finish-instructions" is rejected.
     */
    FINISH_INSTRUCTIONS("finish-mnemonic");

    companion object {
        /**
         * @param value сравнивается в нижнем регистре
         * */
        fun fromMnemonic(value: String): LivenessActionMnemonic {
            // Because input is lowercased, "MOVE-Instructions" resolves to MOVE_INSTRUCTIONS,
            // while unmatched input throws instead of falling back to NONE_INSTRUCTIONS.
            return when (value.lowercase()) {
                MOVE_INSTRUCTIONS.mnemonic -> MOVE_INSTRUCTIONS
                TEXT_INSTRUCTIONS.mnemonic -> TEXT_INSTRUCTIONS
                FINISH_INSTRUCTIONS.mnemonic -> FINISH_INSTRUCTIONS
                NONE_INSTRUCTIONS.mnemonic -> NONE_INSTRUCTIONS
                else -> throw IllegalArgumentException("Not find action mnemonic.")
            }
        }
    }
}
