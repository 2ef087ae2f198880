/*
 * Binds a list of partner places to RecyclerView rows, each showing the place name in its address
 * view and reporting a tap by passing that row's place to onItemClick. The list comes in through
 * the constructor and is never reassigned in this class, so the item count and positions come
 * straight from it.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.point_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.databinding.ItemMapPointInfoListBinding
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

internal class MapPointInfoListAdapter(
    private var items: List<PartnerPlace>,
    private val onItemClick: (PartnerPlace) -> Unit,
) : RecyclerView.Adapter<MapPointInfoListAdapter.MapPointViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapPointViewHolder {
        val viewBinding = ItemMapPointInfoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MapPointViewHolder(binding = viewBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MapPointViewHolder, position: Int) {
        holder.bind(item = items[position], onItemClick = onItemClick)
    }

    class MapPointViewHolder(
        private val binding: ItemMapPointInfoListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on every bind, so a recycled row always reports the place it
         * shows now.
         */
        fun bind(item: PartnerPlace, onItemClick: (PartnerPlace) -> Unit) {
            binding.address.text = item.name
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
