/*
 * Compares certificate list items for DiffUtil using equals in both checks. An item whose content
 * changed therefore counts as a different item and is animated as removed and inserted rather than
 * changed.
 */
package ru.obretec.mobile.ebs.ui.certificates

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.obretec.mobile.ebs.model.certificates.BaseCertificateListItem

class CertificatesDiffCallback : DiffUtil.ItemCallback<BaseCertificateListItem>() {

    override fun areItemsTheSame(oldItem: BaseCertificateListItem, newItem: BaseCertificateListItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseCertificateListItem, newItem: BaseCertificateListItem): Boolean = oldItem == newItem
}
