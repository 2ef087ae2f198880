package ru.jalriza.documentrecognition.model

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.core.os.BundleCompat
import kotlinx.parcelize.Parcelize

/**
 * Settings of a recognition screen: the bank it reads for, what it reads, the guide video shown
 * to the user (none when null), the theme its views use, and whether back leaves the screen at
 * once.
 */
@Parcelize
data class RecognitionActivityConfigurationDto(
    val targetBank: Int,
    val recognitionType: RecognitionType,
    @RawRes val guideMovie: Int?,
    @StyleRes val theme: Int,
    val isDirectBack: Boolean
) : Parcelable

private const val CONFIGURATION_KEY = "RECOGNITION_CONFIGURATION"

/**
 * The arguments of a RecognitionFragment; read back with recognitionConfiguration.
 */
fun RecognitionActivityConfigurationDto.toBundle(): Bundle =
    Bundle().apply { putParcelable(CONFIGURATION_KEY, this@toBundle) }

fun Bundle.recognitionConfiguration(): RecognitionActivityConfigurationDto? =
    BundleCompat.getParcelable(this, CONFIGURATION_KEY, RecognitionActivityConfigurationDto::class.java)
