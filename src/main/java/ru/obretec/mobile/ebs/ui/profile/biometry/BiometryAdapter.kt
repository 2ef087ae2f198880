/*
 * Lists biometry view items, diffing updates with BiometryDiffCallback and routing each item to
 * the simplified or standard delegate by its type.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.MvpDelegate
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem

class BiometryAdapter(
    parentDelegate: MvpDelegate<*>
) : AsyncListDifferDelegationAdapter<BiometryViewItem>(
    BiometryDiffCallback(),
    simplifiedBiometryAdapterDelegate(parentDelegate),
    standardBiometryAdapterDelegate(parentDelegate)
)
