/*
 * Classifies a PIN by checking fixed blocklists first, then counting distinct characters; the
 * first matching check decides the result.
 */
package ru.obretec.mobile.ebs.model.validation.pin

import ru.obretec.mobile.ebs.model.entity.pin.PinValidationResult

object PinCodeValidator {
    private val sameDigitPins = setOf("000000", "111111", "222222", "333333", "444444", "555555", "666666", "777777", "888888", "999999")
    private val ascendingPins = setOf("012345", "123456", "234567", "345678", "456789", "567890")
    private val descendingPins = setOf("098765", "987654", "876543", "765432", "654321", "543210")
    private val simpleCombinationPins = setOf("121314", "151617", "181920")

    private fun hasTooFewUniqueDigits(pin: String): Boolean {
        // 121212 has two distinct characters and fails; an empty string has zero and also fails.
        return pin.toSet().size <= 2
    }

    fun validate(pin: String): PinValidationResult {

        // Order matters: 111111 also has one distinct digit but is reported as same digits,
        // because that set is checked first.
        val result = when {
            pin in sameDigitPins -> PinValidationResult.ERROR_SAME_DIGITS
            pin in ascendingPins -> PinValidationResult.ERROR_SEQUENTIAL_DIGITS
            pin in descendingPins -> PinValidationResult.ERROR_SEQUENTIAL_DIGITS
            pin in simpleCombinationPins -> PinValidationResult.ERROR_SIMPLE_COMBINATION
            hasTooFewUniqueDigits(pin) -> PinValidationResult.ERROR_REPEATED_PATTERN
            else -> PinValidationResult.SUCCESS
        }
        return result
    }
}
