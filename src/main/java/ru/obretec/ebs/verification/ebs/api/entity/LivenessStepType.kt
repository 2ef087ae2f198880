/*
 * Lists liveness step kinds with their lowercase codes, and fromType lowercases its input and
 * returns the matching constant or throws.
 */
package ru.obretec.ebs.verification.ebs.api.entity

enum class LivenessStepType(val type: String) {
    NONE("none"),
    TURN_RIGHT("turnright"),
    TURN_LEFT("turnleft"),
    TURN_UP("turnup"),
    TURN_DOWN("turndown"),
    SMILE("smile"),
    BLINK("blink"),
    DISTORTION("distortion"),
    RAISE_EYEBROW("raiseeyebrow"),
    /**
     * This is the only code with a hyphen, and it uses the plural "numbers", so "number-digits"
     * would not match.
     */
    NUMBER_DIGITS("numbers-digits");

    companion object {
        /**
         * @param value сравнивается в нижнем регистре
         */
        fun fromType(value: String): LivenessStepType {
            // Because input is lowercased, "TurnRight" resolves to TURN_RIGHT, and any unmatched
            // string throws IllegalArgumentException instead of returning NONE.
            return when (value.lowercase()){
                TURN_RIGHT.type -> TURN_RIGHT
                TURN_LEFT.type -> TURN_LEFT
                TURN_UP.type -> TURN_UP
                TURN_DOWN.type -> TURN_DOWN
                SMILE.type -> SMILE
                BLINK.type -> BLINK
                DISTORTION.type -> DISTORTION
                RAISE_EYEBROW.type -> RAISE_EYEBROW
                NUMBER_DIGITS.type -> NUMBER_DIGITS
                NONE.type -> NONE
                else -> throw IllegalArgumentException("Not find step type.")
            }
        }
    }
}
