/*
 * Parcelable result payload carrying an optional self-registration type back to MainActivity's
 * RESULT_INFO_FLOW handling.
 */
package ru.obretec.mobile.ebs.ui.main

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

@Parcelize
data class MainActivityResultDto(
  val selfRegType: SelfRegType?
): BaseDto()
