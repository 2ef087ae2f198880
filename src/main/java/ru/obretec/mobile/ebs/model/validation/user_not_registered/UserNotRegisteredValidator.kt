/*
 * Validates the five fields of the unregistered-user form and stores one error text per field,
 * which the getters read back. Fields can be checked one at a time as the user edits them, or all
 * together through validate. isValid only combines the stored texts, so a field that was never
 * checked counts as valid.
 */
package ru.obretec.mobile.ebs.model.validation.user_not_registered

import java.time.LocalDate
import java.time.LocalTime
import ru.obretec.ebs.common.ext.base.DateTimeExtension
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues
import ru.obretec.mobile.ebs.model.validation.contactInfo.isEmailValid
import ru.obretec.mobile.ebs.model.validation.contactInfo.isNameValid
import ru.obretec.mobile.ebs.model.validation.contactInfo.isPhoneValid

/**
 * The date is written as on the form (dd.MM.yyyy) and cannot be later than today; the time is
 * HH:mm.
 */
class UserNotRegisteredValidator(private val resourceManager: IResourceManager) : IUserNotRegisteredValidator {

    private var nameError = ""
    private var emailError = ""
    private var phoneError = ""
    private var dateError = ""
    private var timeError = ""

    /**
     * Runs every check, so each stored error is replaced, even after an earlier field fails.
     */
    override fun validate(values: UserNotRegisteredValues) {
        validateName(values.name)
        validateEmail(values.email)
        validatePhone(values.phone)
        validateDate(values.date)
        validateTime(values.time)
    }

    override fun validateName(name: String) {
        nameError = check(name, isNameValid(name), R.string.validation_error_name)
    }

    override fun validatePhone(phone: String) {
        phoneError = check(phone, isPhoneValid(phone), R.string.validation_error_phone)
    }

    override fun validateEmail(email: String) {
        emailError = check(email, isEmailValid(email), R.string.validation_error_email)
    }

    override fun validateDate(date: String) {
        // The formatter resolves a day past the month's end to its last day (31.02 -> 29.02): such a date does not exist.
        val parsed = runCatching { LocalDate.parse(date.trim(), DateTimeExtension.dotDateFormatter) }.getOrNull()
            ?.takeIf { it.format(DateTimeExtension.dotDateFormatter) == date.trim() }
        // The date is accepted only if it parses and, once formatted back, gives the same text.
        // Today itself passes, since only dates after LocalDate.now() are refused, and now() uses
        // the device's default time zone.
        dateError = check(date, parsed != null && !parsed.isAfter(LocalDate.now()), R.string.validation_error_date)
    }

    override fun validateTime(time: String) {
        // Any parse failure counts as not a time. The text is trimmed before parsing, so
        // surrounding spaces are accepted.
        val isTime = runCatching { LocalTime.parse(time.trim(), DateTimeExtension.timeFormatter) }.isSuccess
        timeError = check(time, isTime, R.string.validation_error_time)
    }

    override fun isValid(): Boolean =
        listOf(nameError, emailError, phoneError, dateError, timeError).all { it.isEmpty() }

    override fun nameError() = nameError

    override fun emailError() = emailError

    override fun phoneError() = phoneError

    override fun dateError() = dateError

    override fun timeError() = timeError

    /**
     * Blank wins over the format check: for "   " the empty-field text is returned even though
     * isValid is false. The validity flag is computed by the caller before this runs, even for
     * blank input, and is then ignored.
     */
    private fun check(value: String, isValid: Boolean, errorResId: Int): String = when {
        value.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
        !isValid -> resourceManager.getString(errorResId)
        else -> ""
    }
}
