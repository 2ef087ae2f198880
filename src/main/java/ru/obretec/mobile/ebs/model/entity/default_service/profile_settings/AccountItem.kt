package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

import androidx.annotation.DrawableRes
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * An account row of an identity provider: its [title] (null: the provider's name), the provider's
 * icon and the icon's background (null: none).
 */
sealed class AccountItem : ProfileSettingItem {
    abstract val title: String?
    abstract val idpType: IdpType
    @get:DrawableRes
    abstract val iconRes: Int
    @get:DrawableRes
    abstract val backgroundRes: Int?
}
