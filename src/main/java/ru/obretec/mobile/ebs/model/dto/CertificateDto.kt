/*
 * A Parcelable argument with the same three fields as CertificateListItem, without its number.
 */
package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class CertificateDto(
    val name: String,
    val certificate: String,
    val isValid: Boolean
) : BaseDto()
