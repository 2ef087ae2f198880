/*
 * Provides two Socket extensions that move TLS records between a socket and a pair of native
 * memory BIOs. exchangeSslData makes one round: it drains all pending outbound bytes, sends them
 * in one write, then feeds one readChunk result into the read BIO. Callers repeat rounds as
 * needed.
 */
package ru.obretec.ebs.security.skzi.infotecs.socket

import java.net.ConnectException
import java.net.Socket

import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider

/**
 * Does one blocking read of up to 8192 bytes and returns a copy sized to the bytes read; a
 * 517-byte read, for example, returns 517 bytes. The end of the stream throws ConnectException,
 * and a zero-length read returns an empty array.
 */
internal fun Socket.readChunk(): ByteArray {
    val buffer = ByteArray(8192)
    val chunkLength = inputStream.read(buffer)

    if (chunkLength == -1)
        throw ConnectException("Server has closed connection")

    if (chunkLength > 0) {
        val newBuffer = ByteArray(chunkLength)
        for (i in 0 until chunkLength) {
            newBuffer[i] = buffer[i]
        }
        return newBuffer
    }
    return ByteArray(0)
}

internal fun Socket.exchangeSslData(
    sslPointer: NativePointer,
    readBioPointer: NativePointer,
    writeBioPointer: NativePointer,
    isCaRequest: Boolean = true
) {
    // length is both the size of the next request and the loop condition: it takes the size of the
    // last chunk, and null counts as empty. For example, results of 8192, 300 and 0 bytes (the
    // last request asks for only 300) stop the loop with 8492 bytes collected.
    var length = 8192
    var data = ByteArray(0)

    // Read outbound data for socket
    while (length > 0) {
        val newBuffer = TLSProvider.readBioData(
            sslPointer,
            writeBioPointer,
            length,
            isCaRequest
        ) ?: ByteArray(0)
        length = newBuffer.size
        if (newBuffer.isNotEmpty()) {
            data += newBuffer
        }
    }

    // Send data
    if (data.isNotEmpty()) {
        outputStream.write(data)
    }

    // The read happens even when nothing was sent, and it blocks until data arrives, the socket
    // times out, or the stream ends.
    val chunk = readChunk()
    if (chunk.isNotEmpty()) {
        // isCaRequest defaults to true; closeConnection passes false.
        TLSProvider.writeToBio2(sslPointer, readBioPointer, chunk, chunk.size, isCaRequest)
    }
}
