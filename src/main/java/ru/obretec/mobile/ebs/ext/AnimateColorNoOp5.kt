/*
 * Does nothing with the given Animator; it is typed (Animator) -> Unit.
 */
package ru.obretec.mobile.ebs.ext

import android.animation.Animator

internal object AnimateColorNoOp5 : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
