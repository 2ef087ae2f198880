/*
 * Shows a fixed list of ErrorItem entries in a RecyclerView, using one of two row layouts: a
 * clickable button row or a plain title row. getItemViewType gives RecyclerView each item's
 * ErrorItemType ordinal, and onCreateViewHolder maps that ordinal back to a layout and holder.
 * onBindViewHolder then hands the item to that holder's bind. The list is passed in once at
 * construction and is never replaced, and taps on button rows go to the constructor's callback.
 */
package ru.obretec.mobile.ebs.ui.dev.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.databinding.ItemDevErrorBinding
import ru.obretec.mobile.ebs.databinding.ItemDevErrorTitleBinding
import ru.obretec.mobile.ebs.model.entity.dev.ErrorItem
import ru.obretec.mobile.ebs.model.entity.dev.ErrorItemType

internal class ErrorItemAdapter(
    private val items: List<ErrorItem>,
    val onItemClickListener: (ErrorItem) -> Unit
) : RecyclerView.Adapter<ErrorItemAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The viewType here is the ordinal returned by getItemViewType, so each branch must match
        // an ErrorItemType constant. A constant with no branch fails with its ordinal as the
        // exception message.
        return when (viewType) {
            ErrorItemType.ERROR_ITEM.ordinal -> {
                val binding = ItemDevErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ErrorItemViewHolder(binding)
            }
            ErrorItemType.TITLE_ITEM.ordinal -> {
                val binding = ItemDevErrorTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                TitleErrorItemViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException(viewType.toString())
            }
        }
    }

    override fun getItemCount(): Int =
        items.size

    /**
     * Returns the enum ordinal, so a TITLE_ITEM at position 0 yields TITLE_ITEM.ordinal and is
     * given a TitleErrorItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].itemType.ordinal

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Common base so that onBindViewHolder can call bind without knowing which of the two layouts
     * the holder inflated.
     */
    internal abstract class ItemViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        abstract fun bind(item: ErrorItem)
    }

    /**
     * Declared inner so that bind can reach the adapter's onItemClickListener.
     */
    inner class ErrorItemViewHolder(
        private val binding: ItemDevErrorBinding,
    ) : ItemViewHolder(
        binding.root
    ) {

        override fun bind(item: ErrorItem) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not the one it first held.
            itemView.setOnClickListener { onItemClickListener(item) }
            binding.button.text = binding.root.context.getString(item.titleRes)
        }
    }

    inner class TitleErrorItemViewHolder(
        private val binding: ItemDevErrorTitleBinding,
    ) : ItemViewHolder(
        binding.root
    ) {

        /**
         * Title rows get no click listener, so tapping them does nothing.
         */
        override fun bind(item: ErrorItem) {
            binding.title.text = binding.root.context.getString(
                item.titleRes,
            )
        }
    }
}
