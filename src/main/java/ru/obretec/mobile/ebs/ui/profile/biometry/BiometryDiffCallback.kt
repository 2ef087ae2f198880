package ru.obretec.mobile.ebs.ui.profile.biometry

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem

/**
 * One item per biometry kind, so items of the same class are the same row.
 */
class BiometryDiffCallback : DiffUtil.ItemCallback<BiometryViewItem>() {

    override fun areItemsTheSame(oldItem: BiometryViewItem, newItem: BiometryViewItem): Boolean = oldItem::class == newItem::class

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BiometryViewItem, newItem: BiometryViewItem): Boolean = oldItem == newItem
}
