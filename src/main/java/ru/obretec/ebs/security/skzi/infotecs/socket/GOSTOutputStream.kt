package ru.obretec.ebs.security.skzi.infotecs.socket

import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider

/**
 * Plaintext written into the TLS session; every write is sent at once: the ciphertext that the
 * session puts in the write BIO (including what the handshake left there) goes to the socket.
 */
class GOSTOutputStream(
    private val sslPointer: NativePointer,
    private val writeBioPointer: NativePointer,
    private val socket: Socket
) : OutputStream() {

    override fun write(b: Int) {
        write(byteArrayOf(b.toByte()), 0, 1)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        var written = 0
        while (written < len) {
            val n = TLSProvider.writeToSsl(sslPointer, b.copyOfRange(off + written, off + len), len - written)
            if (n <= 0) throw IOException("TLS write failed")
            written += n
        }
        flush()
    }

    override fun flush() {
        var data = TLSProvider.readBioData(sslPointer, writeBioPointer, 8192)
        while (data.isNotEmpty()) {
            socket.getOutputStream().write(data)
            data = TLSProvider.readBioData(sslPointer, writeBioPointer, 8192)
        }
        socket.getOutputStream().flush()
    }
}
