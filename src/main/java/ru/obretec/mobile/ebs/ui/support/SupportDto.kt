package ru.obretec.mobile.ebs.ui.support

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo

/**
 * Screen data of the contact support screen: the error to report, if any, and whether only the
 * contacts are shown.
 */
@Parcelize
data class SupportDto(val info: SupportInfo?, val contactOnly: Boolean) : BaseDto()
