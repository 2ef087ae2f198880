/*
 * Builds the adapter delegate for certificate rows. The DSL claims only list items that are
 * CertificateListItem and inflates ItemCertificateBinding without attaching it to the parent.
 */
package ru.obretec.mobile.ebs.ui.certificates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.obretec.mobile.ebs.databinding.ItemCertificateBinding
import ru.obretec.mobile.ebs.model.certificates.BaseCertificateListItem
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem

/**
 * A row with the certificate's title; a tap on it opens the certificate.
 */
fun createCertificatesDelegate(
    openAction: (item: CertificateListItem) -> Unit
): AdapterDelegate<List<BaseCertificateListItem>> =
    adapterDelegateViewBinding<CertificateListItem, BaseCertificateListItem, ItemCertificateBinding>(
        { inflater, parent -> ItemCertificateBinding.inflate(inflater, parent, false) }
    ) {
        // Set once per view holder. item is read at click time, so a tap reports the item bound
        // most recently, not the first one.
        binding.root.setOnClickListener { openAction(item) }
        bind { binding.imageText.text = item.name }
    }
