/*
 * Lets DiffUtil match service rows by id and redraw a matched row when equals reports any
 * difference.
 */
package ru.obretec.mobile.ebs.ui.service_list.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceItem

/**
 * A service is the same row when its id matches.
 */
class ServiceListDiffCallback : DiffUtil.ItemCallback<ServiceItem>() {

    /**
     * A service whose id changes is treated as one row removed and another inserted, not as a
     * changed row.
     */
    override fun areItemsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ServiceItem, newItem: ServiceItem): Boolean = oldItem == newItem
}
