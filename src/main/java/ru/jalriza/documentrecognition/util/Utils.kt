/*
 * Camera setup helpers: pick the CameraX aspect ratio strategy closest to a view's size, and
 * convert dp to pixels.
 */
package ru.jalriza.documentrecognition.util

import android.content.res.Resources
import android.util.TypedValue
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal fun selectAspectRatioStrategy(width: Int, height: Int): AspectRatioStrategy {
    // Orientation-independent: 1920x1080 and 1080x1920 both give 1.78, closer to 16:9 than to 4:3;
    // ties pick 4:3.
    val previewRatio = max(width, height).toDouble() / min(width, height)
    return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
        AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
    } else {
        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
    }
}

private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0

/**
 * Uses system display metrics and truncates the fractional part.
 */
fun Number.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()
