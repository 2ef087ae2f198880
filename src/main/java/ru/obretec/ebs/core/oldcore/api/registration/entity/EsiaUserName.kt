package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * The user's name as ESIA gives it ("Фамилия Имя Отчество"): the greeting uses [firstName] or
 * [displayName] ("Имя Отчество"), the avatar the [initials].
 */
data class EsiaUserName(
    val lastName: String,
    val firstName: String,
    val middleName: String,
) {
    val displayName: String get() = listOf(firstName, middleName).filter { it.isNotEmpty() }.joinToString(" ")

    val initials: String get() = listOf(firstName, lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")

    companion object {

        fun empty(): EsiaUserName = EsiaUserName("", "", "")

        /** The name of the full name [value] ("Фамилия Имя Отчество"); a blank value is [empty]. */
        fun fromFullName(value: String): EsiaUserName {
            val parts = value.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            return EsiaUserName(parts.getOrElse(0) { "" }, parts.getOrElse(1) { "" }, parts.drop(2).joinToString(" "))
        }
    }
}
