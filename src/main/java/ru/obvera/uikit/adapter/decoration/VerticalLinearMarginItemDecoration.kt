package ru.obvera.uikit.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Добавляет отступы элементам вертикального линейного [RecyclerView]:
 * сверху у первого элемента, между элементами, снизу у последнего, а также слева и справа.
 */
class VerticalLinearMarginItemDecoration : RecyclerView.ItemDecoration() {

    private var itemSpacing = 0
    private var firstItemTopMargin = 0
    private var leftMargin = 0
    private var rightMargin = 0
    private var lastItemBottomMargin = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        // With no adapter, outRect is left as it was passed in.
        if (adapter != null) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Branches are checked in order, so with a single item position 0 wins and
            // applies lastItemBottomMargin itself. Spacing goes only above non-first items, so
            // gaps are not doubled.
            when(itemPosition) {
                0 -> {
                    outRect.top = firstItemTopMargin
                    if (adapter.itemCount == 1) outRect.bottom = lastItemBottomMargin
                }
                adapter.itemCount - 1 -> {
                    outRect.top = itemSpacing
                    outRect.bottom = lastItemBottomMargin
                }
                else -> outRect.top = itemSpacing
            }

            // Side margins apply to every item, first and last included.
            outRect.left = leftMargin
            outRect.right = rightMargin
        }
    }

}
