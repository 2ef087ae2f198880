/*
 * Pads a view's top by the status bar height each time window insets are dispatched to it.
 */
package ru.obretec.mobile.ebs.ext

import android.os.Build
import android.view.View
import android.view.WindowInsets

fun View.applyStatusBarPadding() {
    setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets -> view.applyInsetsPadding(windowInsets) }
}

private fun View.applyInsetsPadding(windowInsets: WindowInsets): WindowInsets =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        val insets = windowInsets.getInsets(WindowInsets.Type.statusBars())
        // Top padding is replaced, not added, so repeated dispatches do not accumulate; the other
        // sides keep their padding.
        setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)

        WindowInsets.CONSUMED
    } else {
        @Suppress("DEPRECATION")
        setPadding(paddingLeft, windowInsets.systemWindowInsetTop, paddingRight, paddingBottom)

        // Below API 30 only the display cutout is consumed, so system window insets still reach
        // children.
        windowInsets.consumeDisplayCutout()
    }
