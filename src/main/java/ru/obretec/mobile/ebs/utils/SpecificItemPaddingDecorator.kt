package ru.obretec.mobile.ebs.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spaceSize] above the item at [itemPosition] only; a position of -1 matches no item.
 */
class SpecificItemPaddingDecorator(
    private val itemPosition: Int,
    private val spaceSize: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == itemPosition) {
            outRect.top = spaceSize
        }
    }
}
