/*
 * Renders the profile settings screen as one mixed list of Any items. The adapter-delegates
 * library hands each item to the registered delegate that accepts it, and
 * ProfileSettingsDiffCallback computes list changes off the main thread. Only the linked and
 * unlinked account delegates receive click callbacks.
 */
package ru.obretec.mobile.ebs.ui.service.adapter.profile_settings

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.LinkedAccount

class ProfileSettingsAdapter(
    onAccountClicked: (LinkedAccount, String) -> Unit,
    onLinkAccountClicked: (IdpType, String) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ProfileSettingsDiffCallback(),
    createProfileInfoDelegate(),
    createUserEmailContactDelegate(),
    createUserPhoneContactDelegate(),
    createSectionTitleDelegate(),
    createLinkedAccountDelegate(
        onAccountClicked,
    ),
    createUnlinkedAccountDelegate(
        onLinkAccountClicked,
    ),
    createCurrentAccountDelegate(),
)
