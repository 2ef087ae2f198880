/*
 * Activity helpers that set the status bar icon appearance and read or write a VerificationInput
 * on the activity's launching intent. The read helpers fall back to an empty VerificationInput, or
 * to false, when the activity has no intent.
 */
package ru.obretec.ebs.core.ui.ext

import android.app.Activity
import androidx.core.view.WindowCompat
import ru.obretec.ebs.verification.api.data.serialization.parseVerificationInput
import ru.obretec.ebs.verification.api.data.serialization.putVerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.ext.isVerificationFlow

fun Activity.setStatusBarLight(light: Boolean) {
    // Setting this to true asks for dark status bar icons, which suit a light background; false
    // asks for light icons.
    WindowCompat.getInsetsController(this.window, window.decorView).isAppearanceLightStatusBars = light
}

fun Activity.getVerificationInput(): VerificationInput {
    return intent
        ?.parseVerificationInput()
        ?: VerificationInput()
}

fun Activity.isVerificationIntent(): Boolean {
    return intent
        ?.isVerificationFlow()
        ?: false
}

fun Activity.setVerificationInput(verificationInput: VerificationInput) {
    intent.putVerificationInput(verificationInput)
}
