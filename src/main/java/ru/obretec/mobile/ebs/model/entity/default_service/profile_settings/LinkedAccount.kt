package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * Another account linked to the user; its button ([buttonText]) signs in with it.
 */
data class LinkedAccount(
    override val title: String?,
    override val idpType: IdpType,
    override val iconRes: Int,
    override val backgroundRes: Int?,
    val buttonText: String,
) : AccountItem()
