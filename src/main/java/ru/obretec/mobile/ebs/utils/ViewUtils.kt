/*
 * Small stateless helpers for colours, text and vibration.
 */
package ru.obretec.mobile.ebs.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun View.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * A null text shows as an empty one.
 */
fun TextView.setTextOrEmpty(value: CharSequence?) {
    // Setting an empty string also clears any text shown before.
    text = value ?: ""
}

/**
 * Plays the effect on the device's default vibrator.
 */
fun vibrate(context: Context, effect: VibrationEffect) {
    // VibratorManager exists only from API 31 (S). Older versions ask for the Vibrator service
    // directly, and that call is deprecated from S on.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    // VibrationEffect needs API 26, so this function only serves callers running 26 or later.
    vibrator.vibrate(effect)
}
