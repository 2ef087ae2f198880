package ru.obretec.ebs.core.oldcore.api.person.entity

import com.google.gson.annotations.SerializedName
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The user's account at one identity provider: its id, name, contacts and whether the account is
 * complete (confirmed) there.
 */
class Profile(
    @SerializedName("idp") var idp: IdpType = IdpType.ESIA,
    @SerializedName("userId") var userId: String = "",
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("isComplete") var isComplete: Boolean = false,
    @SerializedName("profiled") var profiled: Boolean? = null,
) {
    /** "Фамилия Имя Отчество", without the parts that are missing. */
    fun fullName(): String = listOfNotNull(lastName, firstName, middleName).filter { it.isNotBlank() }.joinToString(" ")
}
