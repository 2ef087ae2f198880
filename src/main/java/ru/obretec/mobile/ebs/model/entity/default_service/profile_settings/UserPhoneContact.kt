package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

/**
 * The user's phone row.
 */
data class UserPhoneContact(val phone: String) : ProfileSettingItem
