package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * A provider the user has no account linked with yet; its button ([buttonText]) links one.
 */
data class UnlinkedAccount(
    override val title: String?,
    override val idpType: IdpType,
    override val iconRes: Int,
    override val backgroundRes: Int?,
    val buttonText: String,
) : AccountItem()
