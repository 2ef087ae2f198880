/*
 * Holds shared date and time formatters and a lazily cached time zone used by the date extension
 * functions. The formatter fields are built once and reused, while fileNameFormatter builds a new
 * formatter on each call. getZoneId stores ZoneId.systemDefault() on first use, so later changes
 * to the device zone are not picked up.
 */
package ru.obretec.ebs.common.ext.base

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

object DateTimeExtension {

    private var zoneId: ZoneId? = null

    val ddMMyyyyFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("ddMMyyyy") // 01032021
    val dotDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy") // 01.03.2021
    val DateTimbeFormatter_ddMMYYYY_HHmmss_dot: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss") // 01.03.2021 12:45:55
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm") // 12:45

    /** For names of files: no characters that file names cannot hold. */
    fun fileNameFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss") // 20210301_124555
    /**
     * formatDateTimeParts expects this Russian long date to split into exactly four
     * space-separated words.
     */
    val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale("ru"))

    /**
     * Adds seconds and nanoseconds of the current instant, e.g. 2 s and 500 ns give 2_000_000_500.
     */
    fun nowEpochNanos(): Long = Instant.now().toEpochNanos()

    /**
     * Кэширует системную зону; если значения нет, повторно берёт ZoneId.systemDefault()
     */
    fun getZoneId(): ZoneId {
        if (zoneId == null)
            zoneId = ZoneId.systemDefault()
        return if (zoneId != null) zoneId!! else ZoneId.systemDefault()
    }
}
