/*
 * Lists NetworkLogItem records in a RecyclerView, one row per request, and sends the item of a
 * tapped row to the constructor's callback. The list starts empty and is swapped as a whole
 * through setItems, which redraws every row. onBindViewHolder fills a row's date, host, method,
 * path, status, duration and size from the item, showing or hiding parts by which fields are null.
 */
package ru.obretec.mobile.ebs.ui.dev.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.databinding.ItemNetworkLogBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem

internal class NetworkLogAdapter(
    private val onItemClickListener: (NetworkLogItem) -> Unit,
) : RecyclerView.Adapter<NetworkLogAdapter.ItemViewHolder>() {

    /**
     * Empty until setItems is first called, so no rows appear before then.
     */
    private var items: List<NetworkLogItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemNetworkLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int =
        this.items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = this.items[position]
        holder.bind(item)
    }

    fun setItems(value: List<NetworkLogItem>) {
        items = value
        // Rebinds every row, since no per-item difference is computed between the old and new
        // lists.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(
        private val binding: ItemNetworkLogBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        fun bind(item: NetworkLogItem) {
            // The listener is set again on each bind, so a recycled row always reports its current
            // item.
            binding.rootLayout.setOnClickListener { onItemClickListener(item) }
            binding.date.text = item.date
            binding.host.text = item.host
            binding.method.text = item.method
            binding.path.text = item.path

            // Exactly one of these two is shown: the error mark when item.error is set, and the
            // response group otherwise.
            binding.requestError.isVisible = item.error != null

            binding.responseGroup.isVisible = item.error == null
            binding.responseCode.isVisible = item.responseCode != null
            // When responseCode is null this text reads "null", but the line above has hidden the
            // view in that case, so the text is never seen.
            binding.responseCode.text = "${item.responseCode}"

            binding.duration.isVisible = item.duration != null
            // A null duration is still passed to the format string, but the view is hidden in that
            // case as well.
            binding.duration.text = binding.root.context.getString(R.string.dev_network_log_details_duration, item.duration)

            binding.responseSize.text = binding.root.context.getString(R.string.dev_network_log_details_content_length, item.responseSize)
        }
    }
}
