/*
 * Feeds ServiceItem lists to the row delegate, with the diff callback computing changes off the
 * main thread before rows update.
 */
package ru.obretec.mobile.ebs.ui.service_list.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceItem

class ServiceListAdapter(
    onItemClickListener: (ServiceItem) -> Unit,
) : AsyncListDifferDelegationAdapter<ServiceItem>(
    ServiceListDiffCallback(),
    createServiceAdapterDelegate(onItemClickListener)
)
