/*
 * Shows partner list rows in a RecyclerView, building every row from the same item binding and one
 * holder type. The fragment hands in the row list and a click callback. onBindViewHolder passes
 * the item and that callback to the holder's bind. updateItems swaps in a new list whenever the
 * presenter produces results.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.obretec.mobile.ebs.databinding.ItemPartnerPartnersListBinding
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListPartnerViewHolder
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListPartnerViewItem
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListViewItem
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListViewItemTypeEnum

class PartnersListAdapter(
    private var items: List<PartnerListViewItem>,
    private val onItemClick: (PartnerPlace) -> Unit
) : RecyclerView.Adapter<PartnerListPartnerViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerListPartnerViewHolder {
        val view = ItemPartnerPartnersListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerListPartnerViewHolder(view)
    }


    /**
     * The type is worked out per item, but onCreateViewHolder ignores viewType and always inflates
     * the same partner row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PartnerListPartnerViewItem -> PartnerListViewItemTypeEnum.PARTNER_VIEW_ITEM.value
            else -> PartnerListViewItemTypeEnum.NONE.value
        }
    }

    override fun onBindViewHolder(holder: PartnerListPartnerViewHolder, position: Int) {
        // Every item is expected to be a PartnerListPartnerViewItem, because the cast here has no
        // fallback.
        holder.bind(items[position] as PartnerListPartnerViewItem, onItemClick)
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing, so visible rows rebind even
     * when unchanged.
     */
    fun updateItems(items: List<PartnerListViewItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
