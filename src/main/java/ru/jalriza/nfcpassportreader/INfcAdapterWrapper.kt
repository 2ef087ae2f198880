/*
 * Exposes a possibly null platform NFC adapter for NfcManager to query.
 */
package ru.jalriza.nfcpassportreader

import android.nfc.NfcAdapter

interface INfcAdapterWrapper {
    val adapter: NfcAdapter?
}
