/*
 * Carries the error screen's input as a parcelable value: the error info, an optional exception
 * log, an event category and the fragment feature.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

@Parcelize
data class ErrorDto(
    val info: ErrorInfo,
    val log: ExceptionLog?,
    val category: EventCategory,
    val fragmentFeature: FragmentFeature
) : BaseDto()
