package ru.obretec.mobile.ebs.ui.self_reg

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.logging.api.enums.SelfRegStartEventKey
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.self_reg.SelfRegStartParams

/**
 * Data of the self-registration activity: how the flow starts, the event it is logged under, and,
 * in the activity's result, whether the flow succeeded.
 */
@Parcelize
data class SelfRegActivityDto(
    val startParams: SelfRegStartParams,
    val eventKey: SelfRegStartEventKey? = null,
    val isSucceed: Boolean = false,
) : BaseDto()
