package ru.obretec.mobile.ebs.model.validation

private val DATE_FORMAT_REGEX = Regex("""\d{2}\.\d{2}\.\d{4}""")

/**
 * True when the text has the dd.MM.yyyy shape; whether such a date exists is not checked.
 */
fun String.isDateFormatValid(): Boolean = DATE_FORMAT_REGEX.matches(this)
