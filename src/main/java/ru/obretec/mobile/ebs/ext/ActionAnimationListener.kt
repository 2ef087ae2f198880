/*
 * Forwards each Animation.AnimationListener callback to the matching lambda field. All three
 * lambdas must be assigned before the animation runs, and a null animation argument throws.
 */
package ru.obretec.mobile.ebs.ext

import android.view.animation.Animation

internal class ActionAnimationListener : Animation.AnimationListener {
    lateinit var startAction: (Animation) -> Unit
    lateinit var repeatAction: (Animation) -> Unit
    lateinit var endAction: (Animation) -> Unit
    override fun onAnimationStart(animation: Animation?) = startAction.invoke(animation!!)
    override fun onAnimationRepeat(animation: Animation?) = repeatAction.invoke(animation!!)
    override fun onAnimationEnd(animation: Animation?) = endAction.invoke(animation!!)
}
