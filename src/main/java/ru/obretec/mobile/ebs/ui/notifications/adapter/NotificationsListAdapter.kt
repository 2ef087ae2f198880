package ru.obretec.mobile.ebs.ui.notifications.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.obretec.mobile.ebs.model.presentation.NotificationViewItem

/**
 * Each row must be a NotificationItem or NotificationArchiveItem to find a delegate.
 */
class NotificationsListAdapter :
    ListDelegationAdapter<List<NotificationViewItem>>(
        notificationsAdapterDelegate(),
        notificationArchiveDelegate()
    ) {

    /**
     * Replaces the rows; entries that are not notification rows are left out.
     */
    fun updateItems(newItems: List<*>) {
        items = newItems.filterIsInstance<NotificationViewItem>()
        notifyDataSetChanged()
    }

    /** Null until rows have been delivered. */
    fun currentItems(): List<NotificationViewItem>? = items
}
