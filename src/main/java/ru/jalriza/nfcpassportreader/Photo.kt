/*
 * Parcelable image description with the image held as a string; every field may be null.
 */
package ru.jalriza.nfcpassportreader

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Photo(
    val width: Int?,
    val height: Int?,
    val imageFormat: String?,
    val imageData: String?,
    val localPhotoUri: String?
) : Parcelable
