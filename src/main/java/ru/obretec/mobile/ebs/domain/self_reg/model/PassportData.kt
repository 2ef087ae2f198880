/*
 * Holds a local photo URI together with an untyped list of passport data groups.
 */
package ru.obretec.mobile.ebs.domain.self_reg.model

data class PassportData(
    val localPhotoUri: String,
    val dataGroups: List<*>
)
