/*
 * Converts between epoch millis, epoch nanos and java.time values, and formats dates as text,
 * using the formatters and cached zone from DateTimeExtension. Null receivers map to 0 for epoch
 * conversion, or to a caller-chosen default for formatting.
 */
package ru.obretec.ebs.common.ext.base

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

fun millisToNanos(millis: Long): Long = TimeUnit.MILLISECONDS.toNanos(millis)

/**
 * Interprets the instant in the cached zone, so the offset is that zone's offset at that moment.
 */
fun fromEpochMillis(millis: Long): OffsetDateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), DateTimeExtension.getZoneId())

fun currentTimeMillis(): Long = System.currentTimeMillis()

/**
 * A null date yields 0.
 */
fun OffsetDateTime?.toEpochMillis(): Long = this?.toInstant()?.toEpochMilli() ?: 0

fun LocalDateTime?.toEpochMillis(): Long {
    return this?.atZone(DateTimeExtension.getZoneId())?.toInstant()?.toEpochMilli() ?: 0
}

/**
 * Null or empty input gives null; other text that does not match the formatter makes
 * LocalDateTime.parse throw DateTimeParseException.
 */
fun String?.parseDateTime(formatter: DateTimeFormatter = DateTimeExtension.DateTimbeFormatter_ddMMYYYY_HHmmss_dot): LocalDateTime? {
    return if (this.isNullOrEmpty())
        null
    else {
        LocalDateTime.parse(this, formatter)
    }
}

fun Instant.toEpochNanos(): Long {
    // Example: epochSecond 3 and nano 250 give 3_000_000_250; a Long holds this only up to about
    // the year 2262.
    return this.epochSecond * 1_000_000_000 + nano
}

fun OffsetDateTime.isSameDate(other: OffsetDateTime): Boolean {
    // Compares the calendar fields as stored in each value, without first converting both to a
    // common offset.
    return (year == other.year) && (monthValue == other.monthValue) && (dayOfMonth == other.dayOfMonth)
}

fun OffsetDateTime?.formatDateTime(defaultValue: String = EMPTY): String {
    // Prints only hours and minutes, e.g. 12:45.
    return this?.format(DateTimeExtension.timeFormatter) ?: defaultValue
}

fun OffsetDateTime?.formatDdMMyyyy(defaultValue: String = EMPTY): String {
    return this?.format(DateTimeExtension.ddMMyyyyFormatter) ?: defaultValue
}

fun OffsetDateTime?.formatDotDate(defaultValue: String = EMPTY): String {
    return this?.format(DateTimeExtension.dotDateFormatter) ?: defaultValue
}

fun OffsetDateTime?.formatDateTimeParts(defaultValue: String = EMPTY): String {
    val parts = this?.format(DateTimeExtension.longDateFormatter)?.split(" ") ?: emptyList()
    // Wraps the first word in quotes when the long date has exactly four words; any other count,
    // or a null date, returns defaultValue.
    return if (parts.size == 4) {
        val qDay = parts[0]
        val monthBreak = parts[1]
        val month = parts[2]
        val year = parts[3]
        "\"$qDay\" $monthBreak $month $year"
    } else
        defaultValue
}
