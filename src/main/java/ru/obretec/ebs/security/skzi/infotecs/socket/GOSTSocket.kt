/*
 * Wraps an existing plain Socket in an SSLSocket whose TLS work runs through TLSProvider native
 * handles. The constructor does the setup in a fixed order: it creates an SSL handle from the
 * context, builds the session object, the two BIOs and the GOST streams, attaches the BIOs, runs
 * the handshake and then checks the server certificate. If any step fails, it closes itself and
 * rethrows. Handshake and shutdown records move through exchangeSslData, which flushes the write
 * BIO to the socket and feeds one socket read into the read BIO. Most socket options and addresses
 * are forwarded to the wrapped socket.
 */
package ru.obretec.ebs.security.skzi.infotecs.socket

import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketException
import java.nio.channels.SocketChannel

import javax.net.ssl.HandshakeCompletedListener
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket

import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.infotecs.EngineListener
import ru.obretec.ebs.security.skzi.infotecs.SkziLibStatus
import ru.obretec.ebs.security.skzi.infotecs.SslShutdownResult
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider

import timber.log.Timber

/**
 * The host is given to SSLSocket, to setupConnect2 and to the certificate check. All network I/O
 * uses the wrapped socket.
 */
class GOSTSocket(
    private val socket: Socket,
    sslCtxPointer: NativePointer,
    host: String,
    port: Int
) : SSLSocket(host, port) {

    /**
     * Native SSL handle created in init from the context handle. It is freed only through freeSsl
     * in close().
     */
    private lateinit var sslPointer: NativePointer
    /**
     * Set in init right after the SSL handle is made, so any socket that was built successfully
     * has it.
     */
    private var session: SSLSession? = null
    /**
     * Returned and replaced by get/setSSLParameters. The shown code never passes it to
     * TLSProvider.
     */
    private var sslParameters: SSLParameters = SSLParameters()

    /**
     * exchangeSslData writes bytes read from the socket into this BIO.
     */
    private lateinit var readBioPointer: NativePointer
    /**
     * exchangeSslData drains this BIO and sends its bytes to the socket.
     */
    private lateinit var writeBioPointer: NativePointer

    /**
     * Both streams are created by initStreams in init and set to null by close().
     */
    private var inputStream: GOSTInputStream? = null
    private var outputStream: GOSTOutputStream? = null

    // Closes this socket when the engine notifies its listeners
    private val engineListener = object : EngineListener {
        // Registration happens while fields are initialised, before the init block runs, so
        // close() can always unregister, even when init fails.
        init {
            SkziLibStatus.addListener(this)
        }

        override fun onEngineChanged() {
            this@GOSTSocket.close()
        }
    }

    /**
     * The order matters: the BIOs must exist before setSslBios, and verification runs only after
     * performHandshake returns. On any exception, close() releases whatever was created and the
     * same exception reaches the caller.
     */
    init {
        Timber.d("GOSTSocket init $host:$port")
        try {
            sslPointer = TLSProvider.createSsl(sslCtxPointer)
            // A released pointer from createSsl is treated as a failed creation.
            if (sslPointer.isReleased) {
                throw ConnectException("Create SSL error")
            } else {
                Timber.d("GOSTSocket init SSL inited $sslPointer")
            }
            session = GOSTSSLSession(sslPointer)
            readBioPointer = TLSProvider.readBio()
            writeBioPointer = TLSProvider.writeBio()
            initStreams()
            TLSProvider.setSslBios(sslPointer, writeBioPointer, readBioPointer)
            TLSProvider.setupConnect2(host, sslPointer)
            performHandshake()
            // The same host string given to setupConnect2 is checked against the server
            // certificate. A false result aborts construction.
            if (!TLSProvider.verifyServerCertificate2(sslPointer, host)) {
                throw ConnectException("Invalid server certificate")
            }
        } catch (any: Exception) {
            Timber.d("GOSTSocket throw $any")
            close()
            throw any
        }
    }

    /**
     * Runs as the callback that close() hands to freeSsl. On NEED_SEND_ALERT it does one exchange
     * round with isCaRequest false, and only when the read BIO already holds data; then it calls
     * shutdown again. Otherwise it returns without sending anything. Errors are logged, not
     * thrown, so close() goes on. After a ConnectException, for example when readChunk sees the
     * stream end, it tries one more shutdown.
     */
    private fun closeConnection() {
        try {
            val result = TLSProvider.shutdown(sslPointer, false)
            if (result == SslShutdownResult.NEED_SEND_ALERT) {
                if (TLSProvider.isBioDataAvailable(readBioPointer)) {
                    socket.exchangeSslData(sslPointer, readBioPointer, writeBioPointer, false)
                } else {
                    return
                }
                TLSProvider.shutdown(sslPointer, false)
            }
        } catch (any: Throwable) {
            Timber.d("GOSTSocket closeConnection caused error: $any")
            if (any is ConnectException)
                try {
                    TLSProvider.shutdown(sslPointer, false)
                } catch (any: Throwable) {
                    Timber.e(any)
                }
        }
    }

    /**
     * handshake2 result 0 ends the loop, 1 fails, and 2 triggers one exchange round. For example,
     * on 2 the pending outbound bytes are sent, one socket read of up to 8192 bytes goes into the
     * read BIO, and handshake2 runs again. After every result other than 0 or 1, the loop also
     * stops if sslAccept2 returns 1. There is no iteration count; besides those results, only an
     * exception from exchangeSslData ends the loop.
     */
    private fun performHandshake() {
        loop@ while (true) {
            when (TLSProvider.handshake2(sslPointer)) {
                0 -> break@loop
                1 -> throw ConnectException("Unknown handshake error")
                2 -> socket.exchangeSslData(sslPointer, readBioPointer, writeBioPointer)
            }
            if (TLSProvider.sslAccept2(sslPointer) == 1) {
                break
            }
        }
    }

    /**
     * Both streams share the SSL handle and the wrapped socket. Input pairs with the read BIO and
     * output with the write BIO.
     */
    private fun initStreams() {
        inputStream = GOSTInputStream(sslPointer, readBioPointer, socket)
        outputStream = GOSTOutputStream(sslPointer, writeBioPointer, socket)
    }

    override fun addHandshakeCompletedListener(listener: HandshakeCompletedListener?) {
        TODO("Not yet implemented")
    }

    override fun bind(bindpoint: SocketAddress?) {
        socket.bind(bindpoint)
    }

    /**
     * Synchronized because both the engine listener and the owner may call it. The steps run in
     * order: unregister, free the SSL handle (TLSProvider runs closeConnection through the
     * lambda), release the BIOs, close the base and wrapped sockets, then drop the streams.
     */
    @Throws(IOException::class)
    @Synchronized
    override fun close() {
        // inetAddress and port go through the overrides to the wrapped socket.
        Timber.d("close ${inetAddress?.hostName}, ${port} ${sslPointer}")
        SkziLibStatus.removeListener(engineListener)
        TLSProvider.freeSsl(sslPointer) {
            this.closeConnection()
        }
        // The BIOs are not yet created when SSL creation fails during init
        if (::readBioPointer.isInitialized) readBioPointer.release()
        if (::writeBioPointer.isInitialized) writeBioPointer.release()
        // super.close() closes the base socket created by the SSLSocket(host, port) constructor;
        // socket.close() closes the transport that carries the TLS data.
        super.close()
        socket.close()
        inputStream = null
        outputStream = null
    }

    /**
     * Passes a timeout of 0 to the two-argument overload.
     */
    override fun connect(remoteAddr: SocketAddress?) {
        connect(remoteAddr, 0)
    }

    /**
     * The !! makes these calls throw NullPointerException after close() has cleared the streams.
     */
    override fun getInputStream(): GOSTInputStream = inputStream!!
    override fun getOutputStream(): GOSTOutputStream = outputStream!!

    override fun getChannel(): SocketChannel {
        return socket.channel
    }

    override fun getEnableSessionCreation(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Enabled and supported suites both come from GOSTConstants.cipherSuites(), so the two lists
     * are equal.
     */
    override fun getEnabledCipherSuites(): Array<String> {
        return GOSTConstants.cipherSuites()
    }

    override fun getEnabledProtocols(): Array<String> {
        // This is the list of three protocol names from getSupportedProtocols.
        return supportedProtocols
    }

    override fun getInetAddress(): InetAddress? {
        return socket.inetAddress
    }

    override fun getKeepAlive(): Boolean {
        return socket.keepAlive
    }

    override fun getLocalAddress(): InetAddress {
        return socket.localAddress
    }

    override fun getLocalPort(): Int {
        return socket.localPort
    }

    override fun getLocalSocketAddress(): SocketAddress {
        return socket.localSocketAddress
    }

    override fun getNeedClientAuth(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getOOBInline(): Boolean {
        return socket.oobInline
    }

    override fun getPort(): Int {
        return socket.port
    }

    @Synchronized
    override fun getReceiveBufferSize(): Int {
        return socket.receiveBufferSize
    }

    override fun getRemoteSocketAddress(): SocketAddress {
        return socket.remoteSocketAddress
    }

    override fun getReuseAddress(): Boolean {
        return socket.reuseAddress
    }

    override fun getSSLParameters(): SSLParameters {
        return sslParameters
    }

    @Synchronized
    override fun getSendBufferSize(): Int {
        return socket.sendBufferSize
    }

    override fun getSession(): SSLSession {
        // Non-null for any successfully constructed socket, because init sets it before anything
        // that can fail afterward.
        return session!!
    }

    override fun getSoLinger(): Int {
        return socket.soLinger
    }

    override fun getSoTimeout(): Int {
        Timber.d("GostSocket getSoTimeout $socket.soTimeout")
        return socket.soTimeout
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return GOSTConstants.cipherSuites()
    }

    override fun getSupportedProtocols(): Array<String> {
        return arrayOf("TLSv1", "TLSv1.1", "TLSv1.2")
    }

    override fun getTcpNoDelay(): Boolean {
        return socket.tcpNoDelay
    }

    override fun getTrafficClass(): Int {
        return socket.trafficClass
    }

    override fun getUseClientMode(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getWantClientAuth(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isBound(): Boolean {
        return socket.isBound
    }

    override fun isClosed(): Boolean {
        return socket.isClosed
    }

    override fun isConnected(): Boolean {
        return socket.isConnected
    }

    override fun isInputShutdown(): Boolean {
        return socket.isInputShutdown
    }

    override fun isOutputShutdown(): Boolean {
        return socket.isOutputShutdown
    }

    override fun removeHandshakeCompletedListener(listener: HandshakeCompletedListener?) {
        TODO("Not yet implemented")
    }

    override fun sendUrgentData(data: Int) {
        socket.sendUrgentData(data)
    }

    override fun setEnableSessionCreation(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setEnabledCipherSuites(suites: Array<out String>?) {
        return
    }

    override fun setEnabledProtocols(protocols: Array<out String>?) {
        return
    }

    override fun setKeepAlive(keepAlive: Boolean) {
        socket.keepAlive = keepAlive
    }

    override fun setNeedClientAuth(need: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * This always throws, while getOOBInline still reports the wrapped socket's value.
     */
    override fun setOOBInline(oobinline: Boolean) {
        throw SocketException("Method setOOBInline() is not supported.")
    }

    override fun setPerformancePreferences(connectionTime: Int, latency: Int, bandwidth: Int) {
        socket.setPerformancePreferences(connectionTime, latency, bandwidth)
    }

    @Synchronized
    override fun setReceiveBufferSize(size: Int) {
        socket.receiveBufferSize = size
    }

    override fun setReuseAddress(reuse: Boolean) {
        socket.reuseAddress = reuse
    }

    override fun setSSLParameters(params: SSLParameters) {
        sslParameters = params
    }

    @Synchronized
    override fun setSendBufferSize(size: Int) {
        socket.sendBufferSize = size
    }

    override fun setSoLinger(on: Boolean, timeout: Int) {
        socket.setSoLinger(on, timeout)
    }

    override fun setSoTimeout(timeout: Int) {
        Timber.d("GostSocket setSoTimeout $timeout")
        socket.soTimeout = timeout
    }

    override fun setTcpNoDelay(on: Boolean) {
        socket.tcpNoDelay = on
    }

    override fun setTrafficClass(value: Int) {
        socket.trafficClass = value
    }

    override fun setUseClientMode(mode: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setWantClientAuth(want: Boolean) {
        TODO("Not yet implemented")
    }

    override fun shutdownInput() {
        socket.shutdownInput()
    }

    override fun shutdownOutput() {
        socket.shutdownOutput()
    }

    /**
     * The handshake has already run in the constructor, so nothing is started here.
     */
    override fun startHandshake() {
    }

    /**
     * Only logs the target. No connection is opened here, because traffic uses the wrapped socket
     * passed to the constructor.
     */
    override fun connect(remoteAddr: SocketAddress?, timeout: Int) {
        Timber.d("GOSTSocket connect ${(remoteAddr as? InetSocketAddress)?.hostString}:${(remoteAddr as? InetSocketAddress)?.port}")
    }

    companion object
}
