/*
 * Contract for exposing the NFC adapter and reporting whether it exists and is on.
 */
package ru.jalriza.nfcpassportreader

import android.nfc.NfcAdapter

interface INfcManager {
    val adapter: NfcAdapter?

    fun isNfcEnabled(): Boolean

    fun isNfcSupported(): Boolean
}
