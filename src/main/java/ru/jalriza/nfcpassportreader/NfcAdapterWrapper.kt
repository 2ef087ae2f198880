/*
 * Implements INfcAdapterWrapper by holding the adapter it is given, null included.
 */
package ru.jalriza.nfcpassportreader

import android.nfc.NfcAdapter

class NfcAdapterWrapper(override val adapter: NfcAdapter?) : INfcAdapterWrapper
