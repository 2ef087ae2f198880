package ru.obretec.mobile.ebs.model.entity.pin

/**
 * Outcome of PinCodeValidator.validate. Every value except SUCCESS names the rule the PIN broke.
 */
enum class PinValidationResult {
    SUCCESS,
    ERROR_REPEATED_PATTERN,     // Не более двух разных цифр (например, 121212)
    ERROR_SAME_DIGITS,          // Все одинаковые цифры (например, 111111)
    ERROR_SEQUENTIAL_DIGITS,    // Последовательности цифр (например, 123456, 098765)
    ERROR_SIMPLE_COMBINATION    // Запрещённые комбинации (например, 121314, 151617, 181920)
}
