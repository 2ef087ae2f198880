/*
 * A horizontal strip of ten number labels that steps forward one label at a time under program
 * control and highlights the current one. setNumbers fills the labels from an integer array
 * resource, colors them all as unselected and goes back to the first label. slideToNext then
 * shifts the content row and passes the highlight to the next label through chained color
 * animations. currentIndex is the state that every animation method reads, and resetSlide sets it
 * back to zero. animateColorAndNotify fades the current label out and then calls the registered
 * listener, while cancelAnimations stops the stored animators.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw

import ru.obretec.mobile.ebs.databinding.ViewNumbersSliderBinding
import ru.obretec.mobile.ebs.ext.toInt
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.utils.resolveColor

class NumbersSlider @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated without being attached to this layout; the first init block adds the root.
     * textViews below needs this property to be set first, because Kotlin runs initializers in
     * declaration order.
     */
    private val binding = inflateBinding(context, attrs, defStyle)

    private val selectedColorRes: Int = R.color.color_text_black_kit
    private val unselectedColorRes: Int = R.color.color_black_20_alpha_kit
    /**
     * Names the same color resource as unselectedColorRes, so a label that slideToNext fades in
     * starts from the unselected color.
     */
    private val startColorRes: Int = R.color.color_black_20_alpha_kit

    private var listener: OnNumbersSlidingListener? = null

    private var fadeAnimator: ValueAnimator? = null
    private var slideAnimator: ValueAnimator? = null
    private var arrayAnimator: ValueAnimator? = null

    private var currentIndex = 0

    init {
        addView(binding.root)
    }

    private val textViews = listOf(
            binding.firstText,
            binding.secondText,
            binding.thirdText,
            binding.fourthText,
            binding.fifthText,
            binding.sixthText,
            binding.seventhText,
            binding.eighthText,
            binding.ninthText,
            binding.tenthText
    )

    init {
        // scrolling by touch is disabled, the slider moves only programmatically
        binding.scroller.setOnTouchListener { _, _ -> true }
        val offset = binding.scroller.width / 2
        binding.scroller.setPadding(offset, 0, 0, 0)
    }

    private fun inflateBinding(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ): ViewNumbersSliderBinding {
        return ViewNumbersSliderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun cancelAnimations() {
        slideAnimator?.cancel()
        fadeAnimator?.cancel()
        arrayAnimator?.cancel()
        textViews.forEach { it.setTextColor(resolveColor(unselectedColorRes)) }
    }

    fun slideToNext() {
        // At the last label the call does nothing, so currentIndex never goes past the end of the
        // list.
        if (currentIndex == textViews.size - 1) return
        val currentView = textViews[currentIndex]
        val nextView = textViews[++currentIndex]
        // Offset that moves the next label's pivot to where the current label's pivot was. For
        // example, with the current label at x 0, the next at x 60 and both pivots at 30, the
        // result is 0 + 30 - 60 - 30 = -60, which moves the row 60 px left.
        val diff = currentView.x + currentView.pivotX - nextView.x - nextView.pivotX
        binding.content
                .animate()
                .setDuration(1000)
                .translationXBy(diff)
                .setInterpolator(AccelerateDecelerateInterpolator())
        // The current label fades to unselected first. Only when that 500 ms animation ends does
        // the next label fade in to selected, so the two fades run one after the other while the
        // row moves for 1000 ms.
        slideAnimator = animateTextViewColorChanging(
                currentView,
                selectedColorRes,
                unselectedColorRes,
                500
        ) {
            fadeAnimator = animateTextViewColorChanging(
                    nextView,
                    startColorRes,
                    selectedColorRes,
                    500
            )
            fadeAnimator?.start()
        }
        slideAnimator?.start()
    }

    fun startArrayColorAnimation() {
        arrayAnimator = ValueAnimator.ofObject(
                ArgbArrayEvaluator(),
                arrayOf(resolveColor(unselectedColorRes),
                        resolveColor(unselectedColorRes)),
                arrayOf(resolveColor(startColorRes),
                        resolveColor(selectedColorRes))
        ).apply {
            duration = 500
            addUpdateListener {
                // Index 1 of the animated array colors the current label, and index 0 colors all
                // the others.
                val array = (it.animatedValue as Array<*>)
                binding.firstText.setTextColor(array[1].toInt())
                textViews.forEachIndexed { index, textView ->
                    textView.setTextColor(array[if (index == currentIndex) 1 else 0].toInt())
                }
            }
            start()
        }
    }

    fun resetSlide(animated: Boolean = false) {
        binding.content
                .animate()
                .translationX(0F)
                .translationY(0F)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(if (animated) 1000 else 0)
        // Set at once even when the move back is animated, so a slideToNext during that move
        // counts from the first label.
        currentIndex = 0
    }

    fun animateColorAndNotify() {
        animateTextViewColorChanging(
                textViews[currentIndex],
                selectedColorRes,
                unselectedColorRes,
                300
        ) {
            listener?.onSlidingFinished()
        }.start()
    }

    fun setNumbers(@ArrayRes arrayRes: Int) {
        resetSlide()
        val numbers = resources.getIntArray(arrayRes)
        textViews.forEachIndexed { index, textView ->
            textView.text = numbers[index].toString()
            textView.setTextColor(resolveColor(unselectedColorRes))
            if (index == 0) {
                textView.doOnPreDraw {
                    // Runs once the first label is measured and pads the scroller so that label is
                    // centered. For example, a 400 px scroller and a 40 px label give 200 - 20 =
                    // 180.
                    val offset = binding.scroller.width / 2 - textView.width / 2
                    binding.scroller.setPadding(offset, 0, 0, 0)
                }
            }
        }
    }

    fun setOnNumbersSlidingListener(listener: OnNumbersSlidingListener) {
        this.listener = listener
    }

    private fun animateTextViewColorChanging(
            view: TextView,
            startColor: Int,
            endColor: Int,
            duration: Long,
            onEnd: (animator: Animator) -> Unit = {}
    ): ValueAnimator {
        return ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(view.context, startColor),
                ContextCompat.getColor(view.context, endColor)
        ).apply {
            setDuration(duration)
            addUpdateListener {
                view.setTextColor(it.animatedValue.toInt())
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke(animation)
                }

                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) = Unit
            })
        }
    }

    interface OnNumbersSlidingListener {

        fun onSlidingFinished()
    }
}
