/*
 * Small conversion helpers: casts to Int or String with 0 or empty fallbacks, pattern counting,
 * dp-to-pixel conversion through display metrics, lenient int parsing and defaulting of null or
 * empty strings.
 */
package ru.obretec.mobile.ebs.ext

import android.content.Context
import android.util.TypedValue

/**
 * Only an actual Int passes the cast; a Long 5L or the string "5" both give 0.
 */
fun Any?.toInt(): Int =
    (this as? Int) ?: 0

fun Any?.toStringOrEmpty(): String = (this as? String).orEmpty()

/**
 * Each list entry is counted, so duplicates count twice: "abc" with ["a","a","z"] gives 2.
 */
fun String.countMatchingPatterns(patterns: List<String>): Int =
    patterns.count { contains(it) }

fun Float.dpToPxFloat(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
}

fun dpToPx(dp: Int, context: Context): Int {
    // The pixel value is truncated, not rounded: 3 dp at density 1.5 is 4.5, which becomes 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Any text that is not a plain integer, such as "12a", gives the default.
 */
fun CharSequence.parseIntOrDefault(default: Int = 0) = toString().toIntOrNull() ?: default

infix fun String?.orDefault(defValue: String): String =
    if (this.isNullOrEmpty()) defValue else this
