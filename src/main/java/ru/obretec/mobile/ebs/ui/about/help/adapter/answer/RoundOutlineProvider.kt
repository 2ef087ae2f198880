package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to a rectangle whose corners selected by [roundMode] are rounded with [radius]. The
 * unrounded side is drawn past the view's edge, so only the chosen corners show as round.
 */
class RoundOutlineProvider(
    private val radius: Float,
    private var roundMode: RoundMode,
) : ViewOutlineProvider() {

    fun updateRoundMode(roundMode: RoundMode) {
        this.roundMode = roundMode
    }

    override fun getOutline(view: View, outline: Outline) {
        val extra = radius.toInt()
        when (roundMode) {
            RoundMode.ALL -> outline.setRoundRect(0, 0, view.width, view.height, radius)
            RoundMode.TOP -> outline.setRoundRect(0, 0, view.width, view.height + extra, radius)
            RoundMode.BOTTOM -> outline.setRoundRect(0, -extra, view.width, view.height, radius)
            RoundMode.NONE -> outline.setRect(0, 0, view.width, view.height)
        }
    }
}
