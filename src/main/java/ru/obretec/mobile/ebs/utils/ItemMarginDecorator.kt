package ru.obretec.mobile.ebs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins of a vertical list: [topMarginFirstItem] above the first item, [itemsOffset] above every
 * other one, [bottomMarginLastItem] below the last one, and [startMargin]/[endMargin] at the sides.
 * The last item is found by the count set with [setItemsCount], or by the adapter's count until one
 * is set.
 */
class ItemMarginDecorator(
    private val topMarginFirstItem: Int,
    private val bottomMarginLastItem: Int = 0,
    private val itemsOffset: Int = 0,
    private val endMargin: Int = 0,
    private val startMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    private var itemsCount: Int? = null

    fun setItemsCount(itemsCount: Int) {
        this.itemsCount = itemsCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (itemsCount ?: state.itemCount) - 1
        outRect.set(
            startMargin,
            if (position == 0) topMarginFirstItem else itemsOffset,
            endMargin,
            if (position == lastPosition) bottomMarginLastItem else 0,
        )
    }
}
