package ru.obretec.mobile.ebs.ui.integrity_check.files

import androidx.recyclerview.widget.DiffUtil

/**
 * A file is the same row when its name matches; the row is rebound when its sum or status changed.
 */
object IntegrityFileDiffUtil : DiffUtil.ItemCallback<IntegrityFileListItem>() {

    override fun areItemsTheSame(oldItem: IntegrityFileListItem, newItem: IntegrityFileListItem): Boolean =
        oldItem.fileName == newItem.fileName

    override fun areContentsTheSame(oldItem: IntegrityFileListItem, newItem: IntegrityFileListItem): Boolean = oldItem == newItem
}
