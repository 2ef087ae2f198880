/*
 * Builds a Spannable from the receiver text, an optional line break and a bold, enlarged suffix.
 */
package ru.obretec.ebs.core.ui.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

fun String.appendStyledSuffix(
    suffix: String,
    withNewLine: Boolean = true
): Spannable {
    return SpannableStringBuilder()
        .append(this)
        .append(if (withNewLine) "\n" else "")
        .append(
            SpannableString(suffix).apply {
                // Both spans cover only the suffix, from 0 to its length, so the receiver text
                // keeps its default style.
                setSpan(StyleSpan(Typeface.BOLD), 0, suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With the dip flag true, the size is read as 44 density-independent pixels, not
                // raw pixels.
                setSpan(AbsoluteSizeSpan(44, true), 0, suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
}
