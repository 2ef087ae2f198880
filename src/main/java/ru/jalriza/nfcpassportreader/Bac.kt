/*
 * Parcelable value holding a document number and two date strings.
 */
package ru.jalriza.nfcpassportreader

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Bac(
    val passportNumber: String,
    val birthDate: String,
    val expirationDate: String
) : Parcelable {

    companion object BacFactory {
        /**
         * Nine digits, six digits, six digits, each followed by any one character.
         */
        private val mrzPattern = """\b\d{9}.\d{6}.\d{6}.\b""".toRegex()
    }
}
