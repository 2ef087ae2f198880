package ru.obretec.mobile.ebs.model.entity.dev

import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

/**
 * The user data the dev screen shows: the registration status and the profile, each with a flag
 * that says whether it is the real one (default) or set on the dev screen.
 */
data class UserInfoState(
    val registrationStatus: RegistrationStatus,
    val isRegistrationStatusDefault: Boolean,
    val profile: Profile,
    val isProfileDefault: Boolean,
)
