package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The account the user is signed in with now.
 */
data class CurrentAccount(
    override val title: String?,
    override val idpType: IdpType,
    override val iconRes: Int,
    override val backgroundRes: Int?,
) : AccountItem()
