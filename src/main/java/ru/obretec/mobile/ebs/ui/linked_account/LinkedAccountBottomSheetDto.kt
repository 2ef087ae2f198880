/*
 * Holds what one linked-account bottom sheet shows: provider type and name, icon, the person's
 * name and contacts, and the provider model used to style the sign-in button.
 */
package ru.obretec.mobile.ebs.ui.linked_account

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class LinkedAccountBottomSheetDto(
    val idp: IdpType,
    val idpName: String?,
    val imageRes: Int,
    val fullName: String,
    val phone: String?,
    val email: String?,
    val isCurrentIdp: Boolean,
    val params: AuthIdentityProviderModel
) : BaseDto()
