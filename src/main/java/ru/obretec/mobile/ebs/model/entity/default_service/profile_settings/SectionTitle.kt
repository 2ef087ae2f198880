package ru.obretec.mobile.ebs.model.entity.default_service.profile_settings

import androidx.annotation.StringRes

/**
 * The title above a group of rows.
 */
data class SectionTitle(@StringRes val titleRes: Int) : ProfileSettingItem
