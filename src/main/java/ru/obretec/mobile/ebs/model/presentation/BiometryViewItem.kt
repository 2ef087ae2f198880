package ru.obretec.mobile.ebs.model.presentation

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory

/**
 * A biometry row of the profile. [onIdpsSelected] gets the identity provider chosen on the row's
 * widget and the bottom sheet factory of the row's kind.
 */
sealed class BiometryViewItem {
    abstract val idpType: IdpType?
    abstract val onIdpsSelected: (IdpType?, BioStatusBottomSheetContentFactory) -> Unit
}

data class SimplifiedBiometryViewItem(
    override val idpType: IdpType?,
    override val onIdpsSelected: (IdpType?, BioStatusBottomSheetContentFactory) -> Unit
) : BiometryViewItem()

data class StandardBiometryViewItem(
    override val idpType: IdpType?,
    override val onIdpsSelected: (IdpType?, BioStatusBottomSheetContentFactory) -> Unit
) : BiometryViewItem()
