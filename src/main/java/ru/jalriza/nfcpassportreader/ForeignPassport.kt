/*
 * Parcelable value of the document's personal fields, with country and nationality each in plain,
 * ISO and Unicode forms. Every field is nullable, so callers must handle absent values.
 */
package ru.jalriza.nfcpassportreader

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class ForeignPassport(
    val documentCode: String?,
    val primaryName: String?,
    val secondaryName: String?,
    val documentNumber: String?,
    val issueState: String?,
    val birthDate: String?,
    val sex: Gender?,
    val expiryDate: String?,
    val optionalDataLine1: String?,
    val optionalDataLine2: String?,
    val country: String?,
    val isoCountry: String?,
    val unicodeCountry: String?,
    val nationality: String?,
    val isoNationality: String?,
    val unicodeNationality: String?
) : Parcelable
