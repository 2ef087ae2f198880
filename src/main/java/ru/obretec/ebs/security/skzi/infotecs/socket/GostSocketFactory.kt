/*
 * Gives callers an SSLSocketFactory tied to one native SSL context handle. The overload that takes
 * an existing socket wraps it in a GOSTSocket, whose constructor runs the handshake, so the
 * returned socket is ready for use. Supported cipher suites match those GOSTSocket reports.
 */
package ru.obretec.ebs.security.skzi.infotecs.socket

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocketFactory

import ru.obretec.ebs.security.skzi.api.NativePointer

/**
 * Every socket this factory creates shares this context handle. The factory never frees it.
 */
class GostSocketFactory(private val sslCtxPointer: NativePointer) : SSLSocketFactory() {

    override fun createSocket(socket: Socket, host: String?, port: Int, autoClose: Boolean): Socket {
        // A null host becomes an empty string, which GOSTSocket passes to setupConnect2 and the
        // certificate check. autoClose is not used; GOSTSocket.close() always closes the wrapped
        // socket.
        return GOSTSocket(socket, sslCtxPointer, host ?: "", port)
    }

    override fun getDefaultCipherSuites(): Array<String> {
        TODO("Not yet implemented")
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return GOSTConstants.cipherSuites()
    }

    override fun createSocket(host: String?, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        TODO("Not yet implemented")
    }
}
