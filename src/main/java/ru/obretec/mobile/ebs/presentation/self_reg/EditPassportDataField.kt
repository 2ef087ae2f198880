package ru.obretec.mobile.ebs.presentation.self_reg

/**
 * The fields of the passport data form.
 */
enum class EditPassportDataField {
    SERIAL_NUMBER_FIELD,
    BIRTHDAY_FIELD,
    EXPIRATION_FIELD
}
