/*
 * Parcelable self-registration start parameters, each exposing an optional BioType.
 */
package ru.obretec.mobile.ebs.model.entity.self_reg

import android.os.Parcelable

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

sealed interface SelfRegStartParams : Parcelable {
    val bioType: BioType?
}
