/*
 * Shows a fixed list of route apps as RecyclerView rows. Each row displays the app's label and
 * passes that enum value to the given listener when tapped. The list is taken at construction and
 * never replaced, so the count and positions stay the same for the adapter's life.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.obretec.mobile.ebs.databinding.ItemRouteAppBinding

class RouteAppsListAdapter(
    private val items: List<RouteApplicationEnum>,
    private val onItemClickListener: (RouteApplicationEnum) -> Unit
) : RecyclerView.Adapter<RouteAppsListAdapter.RouteAppsListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteAppsListViewHolder {
        val itemView = ItemRouteAppBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RouteAppsListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RouteAppsListViewHolder, position: Int) {
        holder.bind(items[position], onItemClickListener)
    }

    override fun getItemCount(): Int = items.size


    inner class RouteAppsListViewHolder(private val binding: ItemRouteAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RouteApplicationEnum, onItemClickListener: (RouteApplicationEnum) -> Unit) {
            binding.text.setText(item.appNameResId)

            // The click listener is set again on every bind, so a recycled row reports the item it
            // now shows instead of the one it held before.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(item)
            }
        }
    }
}
