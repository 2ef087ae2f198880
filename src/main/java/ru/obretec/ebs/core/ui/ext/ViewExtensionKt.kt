/*
 * View helpers that pad views by the system bar insets and toggle enabled state, visibility and
 * link-aware text. The padding helpers change only the edges they name and keep the view's own
 * padding on every other edge.
 */
package ru.obretec.ebs.core.ui.ext

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The top and bottom padding are replaced by the inset values, not added to them, so calling this
 * repeatedly gives the same result.
 */
fun View.applySystemBarsPadding(insets: WindowInsetsCompat) {
    val systemBarsInsets = insets.getSystemBarsInsets()
    setPadding(paddingLeft, systemBarsInsets.top , paddingRight, systemBarsInsets.bottom)
}

fun View.applyBottomInsetPadding(insets: WindowInsetsCompat) {
    val systemBarsInsets = insets.getSystemBarsInsets()
    setPadding(paddingLeft, paddingTop, paddingRight, systemBarsInsets.bottom)
}

fun View.applyTopInsetPadding(insets: WindowInsetsCompat) {
    val systemBarsInsets = insets.getSystemBarsInsets()
    setPadding(paddingLeft, systemBarsInsets.top, paddingRight, paddingBottom)
}

fun WindowInsetsCompat.getSystemBarsInsets(): Insets {
    return getInsets(WindowInsetsCompat.Type.systemBars())
}

fun View.setInsetsListener(listener: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listener(view, insets)
        // The insets are returned without being consumed, so child views still receive them after
        // the listener runs.
        insets
    }
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView?.getTextOrEmpty(): String {
    return this?.text?.toString() ?: ""
}

fun TextView.setTextWithLinks(text: CharSequence) {
    movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer keeps the URL spans, and LinkMovementMethod needs those spans to turn
    // taps into link clicks.
    setText(text, TextView.BufferType.SPANNABLE)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The meaning is not the reverse of setGone: true shows the view, and false keeps its layout space
 * but hides it.
 */
fun View.setInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * The argument is inverted compared to setVisible: true removes the view from layout.
 */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
