/*
 * Empty (Animation) -> Unit action that accepts an animation and discards it.
 */
package ru.obretec.mobile.ebs.ext

import android.view.animation.Animation

internal object AddListenerNoOp3: (Animation) -> Unit {
    override fun invoke(animation: Animation) {
    }
}
