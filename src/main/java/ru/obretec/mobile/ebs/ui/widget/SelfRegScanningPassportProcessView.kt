/*
 * Shows one of three passport-scanning states, each setting the title, description, animation and
 * continue-button visibility on the inflated binding. The view starts in the attach-device state
 * with the scanning animation. showVerificationState changes the texts and hides the button but
 * leaves the animation as it is. showVerifiedState vibrates, plays the ready animation once and
 * shows a continue button that passes its own text to the callback.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.os.VibrationEffect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.ViewScanningProcessBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.utils.vibrate

class SelfRegScanningPassportProcessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block because Kotlin runs initializers in order, and
     * showAttachDeviceState in init reads this binding.
     */
    private val binding: ViewScanningProcessBinding = inflateBinding(context, attrs, defStyleAttr)

    var description: CharSequence
        get() = binding.description.text
        set(value) = with(binding) {
            description.text = value
        }

    var title: CharSequence
        get() = binding.title.text
        set(value) = with(binding) {
            title.text = value
        }

    init {
        showAttachDeviceState()
    }

    /**
     * A getter, so a new 500 ms one-shot effect at default amplitude is built on each use;
     * VibrationEffect needs API 26 or later.
     */
    private val vibrationEffect: VibrationEffect
        get() = VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE)

    private fun showScanningAnimation() = with(binding.animationView) {
        // Skips reloading while an animation runs, so entering the attach state again does not
        // restart the scanning animation.
        if (!isAnimating) setAnimation(R.raw.anim_process_scanning_passport)
    }

    private fun showReadyAnimation() = with(binding.animationView) {
        setAnimation(R.raw.anim_ready_scanning_passport)
        // Zero repeats make the ready animation play a single time.
        repeatCount = 0
        playAnimation()
    }

    private fun invokeContinueClick(
        onContinueClick: (String) -> Unit, button: AppCompatButton, view: View
    ) {
        onContinueClick(button.getTextOrEmpty())
    }

    private fun inflateBinding(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ): ViewScanningProcessBinding {
        return ViewScanningProcessBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showVerificationState() = with(binding) {
        title.text = context.getString(R.string.fragment_bio_take_passport_data_verification)
        description.text = context.getString(R.string.progress_please_wait)
        continueButton.hide()
    }

    fun showVerifiedState(onContinueClick: (String) -> Unit) {
        vibrate(context, vibrationEffect)

        with(binding) {
            title.text = context.getString(R.string.fragment_bio_take_passport_verified)
            description.text = null

            showReadyAnimation()

            continueButton.run {
                show()
                // Each call replaces the click listener, so only the callback from the latest
                // verified state is invoked; it receives the button text or an empty string.
                setOnClickListener { view -> invokeContinueClick(onContinueClick, this, view) }
            }
        }
    }

    fun showAttachDeviceState() = with(binding) {
        title.text = context.getString(R.string.fragment_bio_take_passport_attach_the_device)
        description.text = context.getString(R.string.fragment_bio_take_passport_attach_the_device_description)

        showScanningAnimation()
        continueButton.hide()
    }

    companion object {
        private const val VIBRATE_DURATION = 500L
    }
}
