/*
 * Mutable reader options: 30,000 timeout, DG1 and DG2 decoding on, photo saving off at quality
 * 100.
 */
package ru.jalriza.nfcpassportreader

data class ReaderSettings(
    var timeout: Int = 30_000,
    var isDecodeEFDG1: Boolean = true,
    var isDecodeEFDG2: Boolean = true,
    var isSavePassportPhoto: Boolean = false,
    var passportPhotoPath: String? = null,
    var passportPhotoQuality: Int = 100,
    var readDataGroups: Set<DataGroupIdentifier>? = null
)
