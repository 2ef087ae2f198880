package ru.obretec.mobile.ebs.domain.self_reg.exception

import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction

/**
 * The self-registration was terminated; the actions say where the error screen buttons lead.
 */
class SelfRegTerminateException(
    val primaryAction: ErrorScreenButtonAction?,
    val secondaryAction: ErrorScreenButtonAction?,
) : SelfRegException()
