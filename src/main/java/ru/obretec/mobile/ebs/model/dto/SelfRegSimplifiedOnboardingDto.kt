/*
 * Parcelable screen arguments of four flags, all false by default, so a bare constructor call sets
 * none of them.
 */
package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class SelfRegSimplifiedOnboardingDto(
    val needShowCancelAction: Boolean = false,
    val needShowResidencyType: Boolean = false,
    val fromAgreement: Boolean = false,
    val showNoQrScanAlert: Boolean = false
) : BaseDto()
