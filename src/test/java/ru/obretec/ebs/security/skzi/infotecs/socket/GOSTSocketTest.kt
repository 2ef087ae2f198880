/*
 * Makes a self-signed localhost certificate with keytool, hands it to the native TLS library as
 * its CA file, then talks to an in-JVM TLS server through GOSTSocket. One test completes a
 * request; the other expects the connection to be refused when the host does not match the
 * certificate.
 */
package ru.obretec.ebs.security.skzi.infotecs.socket

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import ru.obretec.ebs.security.skzi.infotecs.SkziLibStatus
import ru.obretec.ebs.security.skzi.infotecs.TLSProvider
import java.io.File
import java.net.ConnectException
import java.net.InetAddress
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import kotlin.concurrent.thread

/** A real TLS handshake and one request through TLSProvider's native engine and GOSTSocket. */
class GOSTSocketTest {

    @Test
    fun handshakeAndRequestThroughTheNativeEngine() {
        val server = startServer()
        val ctx = TLSProvider.setupDummyConnect("localhost")
        // The session protocol is read straight after construction, so the constructor must have
        // completed the handshake.
        val socket = GOSTSocket(Socket("127.0.0.1", server.localPort), ctx, "localhost", server.localPort)
        assertTrue(socket.session.protocol.startsWith("TLSv1"))
        socket.outputStream.write("GET /ping HTTP/1.0\r\n\r\n".toByteArray())
        socket.outputStream.flush()
        // readBytes reads to the end of the stream, which comes when the server thread closes its
        // socket after writing.
        val answer = socket.inputStream.readBytes().decodeToString()
        assertTrue(answer, answer.startsWith("HTTP/1.0 200 OK"))
        assertTrue(answer, answer.endsWith("pong /ping"))
        socket.close()
        TLSProvider.releaseSslCtx(ctx)
    }

    /**
     * The certificate names only localhost, so a context built for example.org must fail the
     * handshake in the constructor.
     */
    @Test(expected = ConnectException::class)
    fun refusesACertificateForAnotherHost() {
        val server = startServer()
        val ctx = TLSProvider.setupDummyConnect("example.org")
        try {
            GOSTSocket(Socket("127.0.0.1", server.localPort), ctx, "example.org", server.localPort)
        } finally {
            TLSProvider.releaseSslCtx(ctx)
        }
    }

    /** Answers one request with "pong" and the requested path. */
    private fun startServer(): SSLServerSocket {
        val tls = SSLContext.getInstance("TLS")
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(KeyStore.getInstance("PKCS12").apply { File(dir, "ks.p12").inputStream().use { load(it, PASS) } }, PASS)
        tls.init(kmf.keyManagers, null, null)
        // Port 0 picks a free port, the backlog is one and only loopback is bound; each server
        // serves a single connection.
        val server = tls.serverSocketFactory.createServerSocket(0, 1, InetAddress.getLoopbackAddress()) as SSLServerSocket
        thread(isDaemon = true) {
            server.use {
                // runCatching swallows failures such as the refused handshake, so the daemon
                // thread ends quietly.
                runCatching {
                    it.accept().use { s ->
                        val path = s.getInputStream().bufferedReader().readLine().split(" ")[1]
                        s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\npong $path".toByteArray())
                    }
                }
            }
        }
        return server
    }

    companion object {
        private val PASS = "changeit".toCharArray()
        private val dir: File = Files.createTempDirectory("tls").toFile()

        @BeforeClass
        @JvmStatic
        fun engine() {
            // Uses the keytool of the running JDK; run fails the setup unless the tool exits with
            // 0.
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            fun run(vararg args: String) = assertEquals(0, ProcessBuilder(keytool, *args).inheritIO().start().waitFor())
            run("-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-keystore", "$dir/ks.p12", "-storepass", "changeit",
                "-storetype", "PKCS12")
            // The exported PEM is the file that skzi.ca.file points the native library at.
            run("-exportcert", "-rfc", "-alias", "localhost", "-keystore", "$dir/ks.p12", "-storepass", "changeit",
                "-file", "$dir/ca.pem")
            System.loadLibrary("crypto-ssl-connection-bridge")
            System.setProperty("skzi.ca.file", "$dir/ca.pem")
            SkziLibStatus.setReady(true)
        }

        @AfterClass
        @JvmStatic
        fun stop() = SkziLibStatus.setReady(false)
    }
}
