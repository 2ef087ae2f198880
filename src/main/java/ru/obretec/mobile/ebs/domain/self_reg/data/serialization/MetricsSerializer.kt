/*
 * Turns a Metrics object into a flat JSON object of formatted timestamps. Each list of photo or
 * sound start and end times becomes numbered keys. Every value goes through putFormattedTime,
 * which shares one formatter and one Calendar.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.Metrics

class MetricsSerializer : JsonSerializer<Metrics> {
    /**
     * Both the formatter and the Calendar are shared mutable state and are not synchronized. Only
     * one serialize call should run at a time on an instance.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    /**
     * Uses the device's default time zone, so the same millisecond value prints differently across
     * zones. In UTC, 0L gives "1970-01-01 00:00:00.000".
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Writes the time as a string property. Adding a key that is already present replaces the
     * earlier value.
     */
    private fun putFormattedTime(key: String, timeMillis: Long, jsonObject: JsonObject) {
        calendar.timeInMillis = timeMillis
        jsonObject.addProperty(key, dateFormat.format(calendar.time))
    }

    override fun serialize(
        src: Metrics,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {

        return JsonObject() .apply {
            // Keys count from 1. For example, start times [a, b] give photo_time_start_1 and
            // photo_time_start_2, and an empty list adds no keys.
            src.photoStartTimes.forEachIndexed { index, value ->
                putFormattedTime("photo_time_start_${index + 1}", value, this)
            }
            src.photoEndTimes.forEachIndexed { index, value ->
                putFormattedTime("photo_time_end_${index + 1}", value, this)
            }
            src.soundDirectStartTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_direct_time_start_${index + 1}", value, this)
            }
            src.soundDirectEndTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_direct_time_end_${index + 1}", value, this)
            }
            src.soundReverseStartTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_reverse_time_start_${index + 1}", value, this)
            }
            src.soundReverseEndTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_reverse_time_end_${index + 1}", value, this)
            }
            src.soundRandomStartTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_random_time_start_${index + 1}", value, this)
            }
            src.soundRandomEndTimes.forEachIndexed { index, value ->
                putFormattedTime("sound_random_time_end_${index + 1}", value, this)
            }
        }
    }
}
