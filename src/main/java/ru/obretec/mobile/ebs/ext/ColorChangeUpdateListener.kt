package ru.obretec.mobile.ebs.ext

import android.animation.ValueAnimator

/**
 * Routes each ValueAnimator update frame to action, which must be assigned first. It can only be
 * constructed from within this module.
 */
class ColorChangeUpdateListener internal constructor() : ValueAnimator.AnimatorUpdateListener {
    lateinit var action: (ValueAnimator) -> Unit
    override fun onAnimationUpdate(animator: ValueAnimator) {
        action.invoke(animator)
    }
}
