package ru.obretec.mobile.ebs.model.entity.user_not_registered

/**
 * What the user typed on the form about a failed registration. [problems] lists the checked
 * problems, one a line; [message] is optional.
 */
data class UserNotRegisteredValues(
    val name: String,
    val email: String,
    val phone: String,
    val date: String,
    val time: String,
    val problems: String,
    val message: String
)

/**
 * True when every field the form requires holds text; the values are checked in full only when
 * sent.
 */
fun UserNotRegisteredValues.isFilled(): Boolean =
    listOf(name, email, phone, date, time).none { it.isBlank() }
