package ru.obretec.ebs.core.oldcore.api.person.entity

/**
 * An agreement the user reads and accepts; [type] is its name in the screen's arguments.
 */
enum class AgreementType(val type: String) {
    PERSONAL_DATA("personal_data"),
}

/** The agreement named [this]; an unknown or missing name is the personal-data agreement. */
fun String?.toAgreementType(): AgreementType = AgreementType.entries.firstOrNull { it.type == this } ?: AgreementType.PERSONAL_DATA
