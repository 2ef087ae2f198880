package ru.obretec.ebs.core.oldcore.api.registration.entity

import ru.obretec.ebs.core.oldcore.api.person.entity.Profile

/**
 * The signed-in user: the registration status and the accounts ([profiles]) at the identity
 * providers; name and contacts are those of the account at [idpType] (else the first one).
 */
data class UserInfo(
    val registrationStatus: RegistrationStatus,
    val profiles: List<Profile>,
    val idpType: IdpType?,
) {
    private val profile: Profile? get() = profiles.firstOrNull { it.idp == idpType } ?: profiles.firstOrNull()

    /** "Фамилия Имя Отчество". */
    val name: String get() = profile?.fullName().orEmpty()

    val email: String? get() = profile?.email

    val phone: String? get() = profile?.phone

    /** "Имя Фамилия". */
    fun title(): String = listOfNotNull(profile?.firstName, profile?.lastName).filter { it.isNotBlank() }.joinToString(" ")

    fun initials(): String =
        listOfNotNull(profile?.firstName, profile?.lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
}

/** A user with no accounts and no registration. */
fun emptyUserInfo(): UserInfo = UserInfo(RegistrationStatus(), emptyList(), null)
