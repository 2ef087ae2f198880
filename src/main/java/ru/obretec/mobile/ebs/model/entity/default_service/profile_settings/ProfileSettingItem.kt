package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

/**
 * A row of the profile settings list: the profile, a contact, a section title or an account.
 */
sealed interface ProfileSettingItem
