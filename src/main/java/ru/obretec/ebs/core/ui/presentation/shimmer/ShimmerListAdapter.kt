/*
 * Fills a list with blank rounded rows while the real content loads. onCreateViewHolder builds
 * each row in code with a fixed height and a grey rounded background, and onBindViewHolder has
 * nothing to set. The row count follows the size of the list passed in, and the decoration below
 * spaces the rows.
 */
package ru.obretec.ebs.core.ui.presentation.shimmer

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.ebs.core.ui.R

/**
 * Shows one grey rounded placeholder of [ITEM_HEIGHT_DP] per entry of [placeholders] under a
 * shimmer while the real list loads.
 */
class ShimmerListAdapter(private val placeholders: List<Any>) : RecyclerView.Adapter<ShimmerListAdapter.PlaceholderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderHolder {
        val resources = parent.resources
        // Converts the fixed height from dp to pixels for this screen: at a density of 2.0, 88 dp
        // become 176 px, and toInt below drops any fraction.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, resources.displayMetrics)
        val view = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
            background = GradientDrawable().apply {
                cornerRadius = resources.getDimension(R.dimen.bubble_radius)
                setColor(PLACEHOLDER_COLOR)
            }
        }
        return PlaceholderHolder(view)
    }

    /**
     * Every row looks the same, so nothing is bound per position.
     */
    override fun onBindViewHolder(holder: PlaceholderHolder, position: Int) = Unit

    /**
     * Only the size of the list matters; its entries are never read.
     */
    override fun getItemCount(): Int = placeholders.size

    class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val ITEM_HEIGHT_DP = 88f
        const val PLACEHOLDER_COLOR = 0xFFF2F4F7.toInt()
    }
}

/**
 * Spaces every placeholder of a shimmer list by the given offsets, in pixels.
 */
fun createShimmerItemDecoration(start: Int, end: Int, top: Int, bottom: Int): RecyclerView.ItemDecoration =
    object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Rect.set takes left, top, right, bottom, so start is applied as the left offset and
            // end as the right one whatever the layout direction.
            outRect.set(start, top, end, bottom)
        }
    }
