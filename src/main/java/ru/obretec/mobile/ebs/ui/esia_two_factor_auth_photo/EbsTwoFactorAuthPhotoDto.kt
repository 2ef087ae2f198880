/*
 * Parcelable screen arguments for the photo step, carrying a nullable session id and a nullable
 * header map.
 */
package ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class EbsTwoFactorAuthPhotoDto(
    val sessionId: String?,
    val headers: Map<String, String>?
) : BaseDto()
