package ru.obretec.mobile.ebs.model.validation.contactInfo

import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

class ContactInfoValuesValidator(private val resourceManager: IResourceManager) : IContactInfoValuesValidator {

    override fun validateEmail(email: String): String = when {
        email.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
        !isEmailValid(email) -> resourceManager.getString(R.string.validation_error_email)
        else -> ""
    }

    override fun validatePhone(phone: String): String = when {
        phone.isBlank() -> resourceManager.getString(R.string.validation_error_empty_field)
        !isPhoneValid(phone) -> resourceManager.getString(R.string.validation_error_phone)
        else -> ""
    }
}

private val NAME_REGEX = Regex("^[А-Яа-яЁёA-Za-z]+([ '\\-][А-Яа-яЁёA-Za-z]+)*$")

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$")

/**
 * Letters of Russian or Latin, with single spaces, hyphens or apostrophes between them.
 */
internal fun isNameValid(name: String) = NAME_REGEX.matches(name.trim())

internal fun isEmailValid(email: String) = EMAIL_REGEX.matches(email.trim())

/**
 * A Russian number as typed into the phone mask: 11 digits starting with 7 or 8, whatever the
 * separators.
 */
internal fun isPhoneValid(phone: String): Boolean {
    val digits = phone.filter { it.isDigit() }
    return digits.length == 11 && (digits[0] == '7' || digits[0] == '8')
}
