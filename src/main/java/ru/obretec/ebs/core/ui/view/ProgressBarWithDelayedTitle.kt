package ru.obretec.ebs.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.obretec.ebs.core.ui.R
import ru.obretec.ebs.core.ui.databinding.ProgressBarWithMessageBinding

/**
 * A circular progress indicator whose title appears only when the progress has been visible for
 * [TITLE_DELAY] ms, so short waits show the indicator alone.
 */
class ProgressBarWithDelayedTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProgressBarWithMessageBinding.inflate(LayoutInflater.from(context), this, true)

    private val showTitle = Runnable { binding.message.isVisible = true }

    init {
        binding.message.setText(R.string.progress_please_wait)
        binding.message.isVisible = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also runs from the View constructor and on attach; only the attached view itself counts.
        if (changedView != this || !isAttachedToWindow) return
        removeCallbacks(showTitle)
        binding.message.isVisible = false
        if (visibility == VISIBLE) postDelayed(showTitle, TITLE_DELAY)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showTitle)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TITLE_DELAY = 3000L
    }
}
