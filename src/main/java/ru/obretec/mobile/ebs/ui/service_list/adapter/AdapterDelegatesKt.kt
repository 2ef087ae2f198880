/*
 * Builds the row renderer for service lists: the delegate inflates the item binding, sets one
 * click listener per view holder, and on every bind fills the logo, name, organisation and
 * availability group from the current item. Clicks read the holder's item when they happen, so a
 * recycled row reports the item it was last bound to.
 */
package ru.obretec.mobile.ebs.ui.service_list.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceListBaseBinding
import ru.obretec.mobile.ebs.ext.loadImage
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceItem

/*
    Creates AdapterDelegate that renders [ServiceItem]
 */
fun createServiceAdapterDelegate(
    onItemClickListener: (ServiceItem) -> Unit
): AdapterDelegate<List<ServiceItem>> {
    return adapterDelegateViewBinding<ServiceItem, ServiceItem, ItemServiceListBaseBinding>(
        { layoutInflater, root -> ItemServiceListBaseBinding.inflate(layoutInflater, root, false) }
    ) { setupViewHolder(onItemClickListener) }
}

private fun AdapterDelegateViewBindingViewHolder<ServiceItem, ItemServiceListBaseBinding>.setupViewHolder(
    onItemClickListener: (ServiceItem) -> Unit
) {
    itemView.setOnClickListener { onItemClick(onItemClickListener) }
    // Runs on every bind rather than once, so each field set below is overwritten for the new item
    // when a row is recycled.
    bind { bindItem() }
}

private fun AdapterDelegateViewBindingViewHolder<ServiceItem, ItemServiceListBaseBinding>.onItemClick(
    onItemClickListener: (ServiceItem) -> Unit
) {
    onItemClickListener.invoke(item)
}

private fun AdapterDelegateViewBindingViewHolder<ServiceItem, ItemServiceListBaseBinding>.bindItem() {
    binding.apply {
        logo.loadImage(
            imageUrl = item.imageUrl,
            placeholderRes = R.drawable.v_3_ic_default_service
        )
        serviceName.text = item.name
        serviceOrganisation.text = item.organisation
        // GONE rather than INVISIBLE, so the hidden group takes no space in the row.
        availabilityGroup.visibility = if (item.isAvailabilityVisible) View.VISIBLE else View.GONE
    }
}
