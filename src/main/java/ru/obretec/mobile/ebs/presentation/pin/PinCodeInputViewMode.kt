package ru.obretec.mobile.ebs.presentation.pin

/**
 * What the PIN code screen asks for: a new PIN, the new PIN once more, or the stored PIN.
 */
enum class PinCodeInputViewMode {
    GENERATE_PIN,
    CONFIRM_PIN,
    CHECK_PIN
}
