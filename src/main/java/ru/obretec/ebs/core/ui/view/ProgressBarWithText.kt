package ru.obretec.ebs.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.obretec.ebs.core.ui.R
import ru.obretec.ebs.core.ui.databinding.ProgressBarWithTextViewBinding

/**
 * A circular progress indicator with a text under it, which can turn into a success state: the
 * indicator gives way to the success icon and the text.
 */
class ProgressBarWithText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressBarWithTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.icon.isVisible = false
    }

    /**
     * Fades the success icon in with [text], then calls [onFinishCallback] once the icon is shown.
     */
    fun showSuccess(text: String, onFinishCallback: () -> Unit) {
        binding.progressIndicator.isVisible = false
        binding.text.text = text
        binding.icon.apply {
            setImageResource(R.drawable.ic_done_view)
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(SUCCESS_ANIMATION_DURATION).withEndAction(onFinishCallback).start()
        }
    }

    private companion object {
        const val SUCCESS_ANIMATION_DURATION = 1000L
    }
}
