/*
 * Rounds the background of runs of same-type answer items: on each draw pass, every attached child
 * gets a rounded outline clip whose corner mode comes from comparing its view type with its
 * adapter neighbours.
 */
package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Класс для скругления закраски ответов аккордеона
 */
class FaqAnswerDecorator(
    private val radius: Float
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            val viewHolder = parent.getChildViewHolder(view)
            // A neighbour that is off screen or past either end of the list has no laid-out holder
            // and comes back null.
            val nextViewHolder = parent.findViewHolderForAdapterPosition(viewHolder.bindingAdapterPosition + 1)
            val previousViewHolder = parent.findViewHolderForAdapterPosition(viewHolder.bindingAdapterPosition - 1)
            if (radius != 0f) {
                val roundMode = roundModeFor(previousViewHolder, viewHolder, nextViewHolder)
                val provider = view.outlineProvider
                if (provider is RoundOutlineProvider) {
                    provider.updateRoundMode(roundMode)
                    // Invalidating makes the view query its outline again, so the updated mode is
                    // drawn.
                    view.invalidateOutline()
                } else {
                    view.outlineProvider = RoundOutlineProvider(radius, roundMode)
                    view.clipToOutline = true
                }
            }
        }
    }
}
