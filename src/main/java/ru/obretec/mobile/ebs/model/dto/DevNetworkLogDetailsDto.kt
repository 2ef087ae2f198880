/*
 * A Parcelable argument that names one network log entry by id, with its method and URL.
 */
package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class DevNetworkLogDetailsDto(
    val logId: Long,
    val method: String,
    val url: String
) : BaseDto()
