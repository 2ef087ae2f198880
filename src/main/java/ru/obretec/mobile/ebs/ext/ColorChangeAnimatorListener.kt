package ru.obretec.mobile.ebs.ext

import android.animation.Animator

/**
 * Each callback forwards to its lateinit action, so all four must be assigned before the animator
 * starts.
 */
internal class ColorChangeAnimatorListener : Animator.AnimatorListener {
    lateinit var startAction: (Animator) -> Unit
    lateinit var cancelAction: (Animator) -> Unit
    lateinit var repeatAction: (Animator) -> Unit
    lateinit var endAction: (Animator) -> Unit
    override fun onAnimationStart(p0: Animator) { startAction.invoke(p0) }
    override fun onAnimationCancel(p0: Animator) { cancelAction.invoke(p0) }
    override fun onAnimationRepeat(p0: Animator) { repeatAction.invoke(p0) }
    override fun onAnimationEnd(p0: Animator) { endAction.invoke(p0) }
}
