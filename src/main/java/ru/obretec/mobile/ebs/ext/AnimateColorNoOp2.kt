/*
 * Empty (Animator) -> Unit action, matching ColorChangeAnimatorListener's lambda fields.
 */
package ru.obretec.mobile.ebs.ext

import android.animation.Animator

internal object AnimateColorNoOp2: (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
