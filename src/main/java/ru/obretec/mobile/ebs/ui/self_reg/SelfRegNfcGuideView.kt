package ru.obretec.mobile.ebs.ui.self_reg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.obretec.mobile.ebs.databinding.ViewSelfRegNfcGuideBinding

/**
 * The guide to reading the passport chip over NFC: where the chip is, how to hold the phone, and
 * the buttons to try again or to go on without the chip.
 */
class SelfRegNfcGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSelfRegNfcGuideBinding.inflate(LayoutInflater.from(context), this)

    /** A new action replaces the previous one. */
    fun setPrimaryButtonAction(action: () -> Unit) {
        binding.tryAgainButton.setOnClickListener { action() }
    }

    fun setSkipButtonAction(action: () -> Unit) {
        binding.skipButton.setOnClickListener { action() }
    }
}
