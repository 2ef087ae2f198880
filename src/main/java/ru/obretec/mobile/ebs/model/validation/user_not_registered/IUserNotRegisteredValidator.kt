package ru.obretec.mobile.ebs.model.validation.user_not_registered

import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues

/**
 * Each validate call keeps the error text of its field: "" when the field is valid.
 */
interface IUserNotRegisteredValidator {

    fun validate(values: UserNotRegisteredValues)

    fun validateName(name: String)

    fun validatePhone(phone: String)

    fun validateEmail(email: String)

    fun validateDate(date: String)

    fun validateTime(time: String)

    /**
     * True when no field has an error.
     */
    fun isValid(): Boolean

    fun nameError(): String

    fun emailError(): String

    fun phoneError(): String

    fun dateError(): String

    fun timeError(): String
}
