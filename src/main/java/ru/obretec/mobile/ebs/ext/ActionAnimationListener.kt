package ru.obretec.mobile.ebs.ext

import android.view.animation.Animation

/**
 * All three actions are lateinit, so assign each before attaching the listener.
 */
internal class ActionAnimationListener : Animation.AnimationListener {
    lateinit var startAction: (Animation) -> Unit
    lateinit var repeatAction: (Animation) -> Unit
    lateinit var endAction: (Animation) -> Unit
    /**
     * A null animation argument throws here instead of reaching the action.
     */
    override fun onAnimationStart(p0: Animation?) = startAction.invoke(p0!!)
    override fun onAnimationRepeat(p0: Animation?) = repeatAction.invoke(p0!!)
    override fun onAnimationEnd(p0: Animation?) = endAction.invoke(p0!!)
}
