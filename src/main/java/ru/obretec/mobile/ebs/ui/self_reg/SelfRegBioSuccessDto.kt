package ru.obretec.mobile.ebs.ui.self_reg

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * Screen data of the self-registration success screen: the biometry type the server reported.
 */
@Parcelize
data class SelfRegBioSuccessDto(val srType: BioType?) : BaseDto() {

    val bioType: BioType? get() = srType
}
