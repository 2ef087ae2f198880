/*
 * Answers NFC availability by reading the adapter from the wrapper on each call.
 */
package ru.jalriza.nfcpassportreader

import android.nfc.NfcAdapter

internal class NfcManager(private val nfcAdapterWrapper: INfcAdapterWrapper) : INfcManager {

    override val adapter: NfcAdapter?
        get() = nfcAdapterWrapper.adapter

    override fun isNfcEnabled(): Boolean =
        nfcAdapterWrapper.adapter != null && nfcAdapterWrapper.adapter!!.isEnabled

    /**
     * An adapter that exists counts as supported even when it is switched off.
     */
    override fun isNfcSupported(): Boolean = adapter != null
}
