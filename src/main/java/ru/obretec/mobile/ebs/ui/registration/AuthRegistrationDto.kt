/*
 * Parcelable screen data that carries one AuthRequest to the registration screen through its
 * arguments bundle.
 */
package ru.obretec.mobile.ebs.ui.registration

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class AuthRegistrationDto(
    val authRequest: AuthRequest
) : BaseDto()
