/*
 * Bundles the passport and photo, both nullable, with a non-null map from data group to string.
 */
package ru.jalriza.nfcpassportreader

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScannedForeignPassportInfo(
    val passport: ForeignPassport?,
    val photo: Photo?,
    val dataGroups: Map<DataGroupIdentifier, String>
) : Parcelable
