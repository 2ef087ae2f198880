package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

/**
 * The profile row: the avatar's [initials], the user's [fullName], and whether the account state
 * is shown under it.
 */
data class ProfileInfo(
    val initials: String,
    val fullName: String,
    val isAccountStateVisible: Boolean,
) : ProfileSettingItem
