package ru.obretec.ebs.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.obretec.ebs.core.ui.databinding.ProgressBarWithMessageBinding

/**
 * A circular progress indicator with a message over it; the message is hidden until one is set.
 */
class ProgressBarWithMessage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressBarWithMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.message.isVisible = false
    }

    fun setMessage(message: String) {
        binding.message.text = message
        binding.message.isVisible = true
    }

    fun setMessageVisible(visible: Boolean) {
        binding.message.isVisible = visible
    }

    /**
     * Shows the view with a running indicator.
     */
    fun showProgress() {
        binding.progressIndicator.isVisible = true
        isVisible = true
    }
}
