/*
 * Passes six-digit PINs to PinCodeValidator.validate and checks the PinValidationResult each gets:
 * four rejected patterns and one accepted PIN.
 */
package ru.obretec.mobile.ebs.model.validation.pin

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.obretec.mobile.ebs.model.entity.pin.PinValidationResult

class PinCodeValidatorTest {
    @Test
    fun namesTheWeaknessOfASimplePinAndAcceptsAStrongOne() {
        assertEquals(PinValidationResult.ERROR_SAME_DIGITS, PinCodeValidator.validate("777777"))
        assertEquals(PinValidationResult.ERROR_SEQUENTIAL_DIGITS, PinCodeValidator.validate("654321"))
        // 151617 is three consecutive two-digit numbers, which counts as a simple combination
        // rather than as sequential digits.
        assertEquals(PinValidationResult.ERROR_SIMPLE_COMBINATION, PinCodeValidator.validate("151617"))
        assertEquals(PinValidationResult.ERROR_REPEATED_PATTERN, PinCodeValidator.validate("121212"))
        // Changing the last digit of 121212 breaks the repeated pattern, so the PIN passes.
        assertEquals(PinValidationResult.SUCCESS, PinCodeValidator.validate("121213"))
    }
}
