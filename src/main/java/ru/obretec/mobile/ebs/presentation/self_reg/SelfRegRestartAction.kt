package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction

/**
 * After a stopped self-registration the flow starts again from the start screen of its type.
 */
internal fun IBioSelfRegInteractor.restartFlowAction(): ErrorScreenButtonAction? = when (params?.type) {
    SelfRegType.STANDARD -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD
    SelfRegType.SIMPLIFIED -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED
    else -> null
}
