package ru.obretec.mobile.ebs.ui.service.adapter.profile_settings

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.ProfileSettingItem

/**
 * Each delegate draws one kind of ProfileSettingItem. The diff callback lets AsyncListDiffer
 * compute list changes off the main thread, so only changed rows are rebound.
 */
class ProfileSettingsAdapter(
    openDetailedAuthPage: Function2<AuthPage, Boolean, Unit>,
    openAuthPageIdp: Function2<AuthPage.IdpPage, Boolean, Unit>,
) : AsyncListDifferDelegationAdapter<ProfileSettingItem>(
    ProfileSettingsDiffCallback(),
    createProfileInfoDelegate(),
    createUserEmailContactDelegate(),
    createUserPhoneContactDelegate(),
    createSectionTitleDelegate(),
    createLinkedAccountDelegate(
        openDetailedAuthPage,
    ),
    createUnlinkedAccountDelegate(
        openAuthPageIdp,
    ),
    createCurrentAccountDelegate(),
)
