/*
 * Switches a frame between a looping progress animation, a reload button and being hidden.
 * showProgress and showReloadState make the frame visible and show exactly one of the two
 * children. hideProgress cancels the animation and hides the whole frame, leaving the reload
 * button's own visibility unchanged.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.obretec.mobile.ebs.databinding.ViewStoriesProgressBarLayoutBinding

class StoriesProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStoriesProgressBarLayoutBinding = inflateBinding(context, attrs, defStyleAttr)

    private fun inflateBinding(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ): ViewStoriesProgressBarLayoutBinding {
        return ViewStoriesProgressBarLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun dispatchReloadClick(reloadAction: (View) -> Unit, view: View) {
        reloadAction(view)
    }

    fun showReloadState() {
        isVisible = true

        binding.run {
            // Paused here, whereas hideProgress cancels it; isGone also frees its layout space.
            storiesProgressBar.pauseAnimation()
            storiesProgressBar.isGone = true

            storiesReloadButton.isVisible = true
        }
    }

    fun hideProgress() {
        binding.run {
            storiesProgressBar.cancelAnimation()
            storiesProgressBar.isGone = true
        }

        this@StoriesProgressBar.run {
            isGone = true
        }
    }

    fun showProgress() {
        this@StoriesProgressBar.isVisible = true

        with(binding) {
            // The reload button is hidden explicitly because showReloadState leaves it visible.
            storiesReloadButton.isGone = true
            storiesProgressBar.isVisible = true
            storiesProgressBar.repeatCount = ValueAnimator.INFINITE
            storiesProgressBar.playAnimation()
        }
    }

    fun setOnReloadButtonClickListener(reloadAction: (View) -> Unit) {
        // Each call replaces the previous listener; the action receives the clicked button.
        binding.storiesReloadButton.setOnClickListener { view ->
            dispatchReloadClick(
                reloadAction, view
            )
        }
    }
}
