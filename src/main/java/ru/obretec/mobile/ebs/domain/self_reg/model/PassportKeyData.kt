/*
 * Holds three passport key fields that default to empty strings; isComplete is true only when none
 * of them is blank.
 */
package ru.obretec.mobile.ebs.domain.self_reg.model

data class PassportKeyData(
    val passportNumber: String = "",
    val birthDate: String = "",
    val expirationDate: String = ""
) {
    val isComplete: Boolean
        get() = passportNumber.isNotBlank()
            && birthDate.isNotBlank()
            && expirationDate.isNotBlank()
}
