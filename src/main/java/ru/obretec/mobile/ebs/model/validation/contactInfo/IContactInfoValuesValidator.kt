package ru.obretec.mobile.ebs.model.validation.contactInfo

/**
 * Each check returns the error text for the value, or "" when the value is valid.
 */
interface IContactInfoValuesValidator {

    fun validateEmail(email: String): String

    fun validatePhone(phone: String): String
}
