package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The answer items are data classes, so equal items are the same item with the same content.
 */
object HelpAnswerDiffUtilsCallback : DiffUtil.ItemCallback<IFaqAnswerViewItem>() {

    override fun areItemsTheSame(oldItem: IFaqAnswerViewItem, newItem: IFaqAnswerViewItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: IFaqAnswerViewItem, newItem: IFaqAnswerViewItem): Boolean = oldItem == newItem
}
