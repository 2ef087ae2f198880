package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

/**
 * The user's e-mail row.
 */
data class UserEmailContact(val email: String) : ProfileSettingItem
