/*
 * Bundles a throwable, its event category and its built log with optional button callbacks, so
 * handleBaseError can pass one object to whichever handler accepts the error.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.base

import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.models.EventCategory

data class BaseSelfRegExceptionData(
    val error: Throwable,
    val eventCategory: EventCategory,
    val log: ExceptionLog,
    val secondaryButtonAction: (() -> Unit)? = null,
    val textButtonAction: (() -> Unit)? = null,
    val skipButtonAction: (() -> Unit)? = null,
    val action: (() -> Unit)? = null
)
