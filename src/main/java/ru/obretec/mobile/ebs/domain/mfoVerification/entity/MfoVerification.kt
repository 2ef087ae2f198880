/*
 * Holds values read from a verification deep link; any field is null when the link lacks it.
 */
package ru.obretec.mobile.ebs.domain.mfoVerification.entity

data class MfoVerification(
    val initiatorSystem: String?,
    val ogrn: String?,
    val sid: String?,
    val returnUrl: String?,
    val adapterUri: String?,
    val fragment: String?,
)
