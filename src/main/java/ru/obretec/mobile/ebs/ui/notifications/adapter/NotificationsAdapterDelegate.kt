/*
 * Defines the two RecyclerView adapter delegates for a list of NotificationViewItem, one per row
 * kind, each chosen by a type check on the item. Each delegate inflates its own view binding and
 * runs a setup function once per created view holder. For notification rows, that setup registers
 * a bind block. The block builds the title from the operation type and success flag, and the date
 * text from how the item's day compares with today in the device's time zone.
 */
package ru.obretec.mobile.ebs.ui.notifications.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.obretec.ebs.core.oldcore.api.person.entity.OperationType
import ru.obretec.mobile.ebs.databinding.ItemNotificationArchiveBinding
import ru.obretec.mobile.ebs.databinding.ItemNotificationBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.presentation.NotificationArchiveItem
import ru.obretec.mobile.ebs.model.presentation.NotificationItem
import ru.obretec.mobile.ebs.model.presentation.NotificationViewItem

/**
 * Handles rows whose item is a NotificationArchiveItem; every other item is left to the other
 * delegates.
 */
fun notificationArchiveDelegate(): AdapterDelegate<List<NotificationViewItem>> {
    return adapterDelegateViewBinding<NotificationArchiveItem, NotificationViewItem, ItemNotificationArchiveBinding>(
        ::inflateArchiveBinding,
        { item: NotificationViewItem, _, _ -> item is NotificationArchiveItem },
        { parent -> LayoutInflater.from(parent.context) },
        ::bindArchiveHolder
    )
}

/**
 * attachToRoot is false because the RecyclerView adds the row view to its parent itself.
 */
private fun inflateArchiveBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemNotificationArchiveBinding.inflate(layoutInflater, root, false)

private fun bindArchiveHolder(
    holder: AdapterDelegateViewBindingViewHolder<NotificationArchiveItem, ItemNotificationArchiveBinding>
) {
    holder.binding.actionButton.setOnClickListener { onArchiveClick(it) }
}

private fun onArchiveClick(view: View) {
}

/**
 * Handles rows whose item is a NotificationItem.
 */
fun notificationsAdapterDelegate(): AdapterDelegate<List<NotificationViewItem>> {
    return adapterDelegateViewBinding<NotificationItem, NotificationViewItem, ItemNotificationBinding>(
        ::inflateNotificationBinding,
        { item: NotificationViewItem, _, _ -> item is NotificationItem },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        ::bindNotificationHolder
    )
}

private fun inflateNotificationBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemNotificationBinding.inflate(layoutInflater, root, false)

/**
 * Runs once for each view holder created, so the two formatters made here are shared by every
 * later bind of that holder. The bind block runs each time the holder is bound, reading the
 * current holder.item.
 */
private fun bindNotificationHolder(
    holder: AdapterDelegateViewBindingViewHolder<NotificationItem, ItemNotificationBinding>
) {
    val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    holder.bind {
        val operationType = holder.item.operationType
        // Used as an expression with no else, so its branches must cover every OperationType; each
        // type maps to a success string and a failure string.
        val notificationTitleStringResId = when (operationType) {
            OperationType.REGISTRATION -> {
                if (holder.item.isSuccessful)
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_registration_successful
                else
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_registration_unsuccessful
            }
            OperationType.ADAPTATION -> {
                if (holder.item.isSuccessful)
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_adaptation_successful
                else
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_adaptation_unsuccessful
            }
            OperationType.VERIFICATION -> {
                if (holder.item.isSuccessful)
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_verification_successful
                else
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.string.notifications_verification_unsuccessful
            }
        }
        holder.binding.title.text = holder.binding.root.context.getString(notificationTitleStringResId)
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        // Turns the item's instant into a calendar day in the device's default zone, the same zone
        // LocalDate.now() uses, so the equality checks below compare like with like.
        val date = holder.item.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Matches by calendar day. An item from today at 09:05 shows the "today" string filled
        // with "09:05". One from yesterday at 23:40 shows the "yesterday" string filled with
        // "23:40".
        when(date) {
            today -> {
                holder.binding.date.text =
                holder.binding.root.context.getString(R.string.notifications_date_today, timeFormatter.format(holder.item
                    .date))
            }
            yesterday -> {
                holder.binding.date.text =
                    holder.binding.root.context.getString(R.string.notifications_date_yesterday, timeFormatter.format(holder.item.date
                        ))
            }
            else -> {
                // Any other day, whether older or later than today, shows only the date in
                // dd.MM.yyyy form, with no time.
                holder.binding.date.text = dateFormatter.format(holder.item.date)
            }
        }
    }
}
