/*
 * Does nothing with the ValueAnimator, and fits ColorChangeUpdateListener's action field.
 */
package ru.obretec.mobile.ebs.ext

import android.animation.ValueAnimator

internal object AnimateColorNoOp1: (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
    }
}
