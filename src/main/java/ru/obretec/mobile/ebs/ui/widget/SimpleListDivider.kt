/*
 * Draws a drawable divider under each RecyclerView row and reserves matching bottom space for
 * every item. It takes optional start and end insets and can skip the last row.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

class SimpleListDivider constructor(
    context: Context, drawableId: Int = R.drawable.item_divider_inset_left,
    private val drawLast: Boolean = true, private val startInset: Int = 0,
    private val endInset: Int = 0
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Space is reserved under every item, including the last one when drawLast is false; a
        // null drawable gives zero.
        outRect.bottom = divider?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = startInset
        val right = parent.width - endInset - parent.paddingRight

        // Only attached children are counted, so with drawLast false the last visible row is
        // skipped; with no children the range is empty.
        val childCount = if (drawLast) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
