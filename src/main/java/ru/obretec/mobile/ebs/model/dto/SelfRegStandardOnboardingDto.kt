/*
 * Three parcelable flags, all false by default; the first two come in the reverse order of
 * SelfRegSimplifiedOnboardingDto.
 */
package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class SelfRegStandardOnboardingDto(
    val needShowResidencyType: Boolean = false,
    val needShowCancelAction: Boolean = false,
    val fromAgreement: Boolean = false
) : BaseDto()
