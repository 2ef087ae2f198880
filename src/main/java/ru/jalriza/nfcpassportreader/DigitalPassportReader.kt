/*
 * Reader holding a context and an optional logger; its only member is an empty companion.
 */
package ru.jalriza.nfcpassportreader

import android.content.Context

class DigitalPassportReader(private val context: Context, private val logger: ILogger?) :
    IDigitalPassportReader {

    companion object
}
