/*
 * Converts bytes to lowercase hexadecimal text, two characters per byte, high nibble first.
 */
package ru.obretec.ebs.core.base.ext

import java.util.Locale

fun ByteArray.toHexString(): String {
    val hexArray = "0123456789ABCDEF".toCharArray()
    val hexChars = CharArray(size * 2)
    for (j in indices) {
        // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes "ff".
        val v: Int = this[j].toInt() and 0xFF
        hexChars[j * 2] = hexArray.get(v ushr 4)
        hexChars[j * 2 + 1] = hexArray.get(v and 0x0F)
    }
    return String(hexChars).lowercase(Locale.ROOT)
}
