package ru.obretec.mobile.ebs.ui.self_reg.bioQueued

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

/**
 * Screen data of the queued-biometry screen: the self-registration type and the biometry type the
 * server reported.
 */
@Parcelize
data class BioQueuedDto(val type: SelfRegType?, val srType: BioType?) : BaseDto()
