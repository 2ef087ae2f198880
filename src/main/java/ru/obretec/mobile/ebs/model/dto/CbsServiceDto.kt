/*
 * A Parcelable screen argument that wraps a single CbsService, with the parcel code generated by
 * parcelize.
 */
package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService

@Parcelize
data class CbsServiceDto(val service: CbsService) : BaseDto()
