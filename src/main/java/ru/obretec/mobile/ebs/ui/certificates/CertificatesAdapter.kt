/*
 * Shows certificate list items through the delegate from createCertificatesDelegate, which passes
 * taps to openAction. New lists are diffed off the main thread with CertificatesDiffCallback.
 */
package ru.obretec.mobile.ebs.ui.certificates

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.obretec.mobile.ebs.model.certificates.BaseCertificateListItem
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem

class CertificatesAdapter(
    openAction: (item: CertificateListItem) -> Unit
) : AsyncListDifferDelegationAdapter<BaseCertificateListItem>(
    CertificatesDiffCallback(),
    createCertificatesDelegate(openAction = openAction)
)
