package ru.obretec.ebs.security.skzi.infotecs.socket

import java.io.EOFException
import java.io.InputStream
import java.net.ConnectException
import java.net.Socket
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider

/**
 * Plaintext read from the TLS session: while the session has none to give, ciphertext is read from
 * the socket into the read BIO. The end of the stream (-1) is the peer's close alert or the socket
 * closing.
 */
class GOSTInputStream(
    private val sslPointer: NativePointer,
    private val readBioPointer: NativePointer,
    private val socket: Socket
) : InputStream() {

    override fun read(): Int {
        val one = ByteArray(1)
        return if (read(one, 0, 1) == -1) -1 else one[0].toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        while (true) {
            val data = try {
                TLSProvider.readFromSsl(sslPointer, len)
            } catch (e: EOFException) {
                return -1
            }
            if (data.isNotEmpty()) {
                data.copyInto(b, off)
                return data.size
            }
            val chunk = try {
                socket.readChunk()
            } catch (e: ConnectException) {
                return -1
            }
            TLSProvider.writeToBio2(sslPointer, readBioPointer, chunk, chunk.size)
        }
    }
}
