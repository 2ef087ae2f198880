/*
 * Adapts Animator.AnimatorListener to four assignable lambdas, one each for start, cancel, repeat
 * and end, and passes each event's animator straight through. Every lambda must be set before the
 * animator fires, or accessing the uninitialized lateinit field throws.
 */
package ru.obretec.mobile.ebs.ext

import android.animation.Animator

internal class ColorChangeAnimatorListener : Animator.AnimatorListener {
    lateinit var startAction: (Animator) -> Unit
    lateinit var cancelAction: (Animator) -> Unit
    lateinit var repeatAction: (Animator) -> Unit
    lateinit var endAction: (Animator) -> Unit
    override fun onAnimationStart(animation: Animator) { startAction.invoke(animation) }
    override fun onAnimationCancel(animation: Animator) { cancelAction.invoke(animation) }
    override fun onAnimationRepeat(animation: Animator) { repeatAction.invoke(animation) }
    override fun onAnimationEnd(animation: Animator) { endAction.invoke(animation) }
}
