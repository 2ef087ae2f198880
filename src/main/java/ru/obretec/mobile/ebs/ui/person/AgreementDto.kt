/*
 * Parcelable BaseDto that carries only a self-registration type between screens.
 */
package ru.obretec.mobile.ebs.ui.person

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

@Parcelize
data class AgreementDto(
    val selfRegType: SelfRegType
) : BaseDto()
