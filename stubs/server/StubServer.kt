/*
 * Accepts connections on the given HTTPS and HTTP ports and handles each one on a daemon thread
 * from a cached pool. That thread reads HTTP/1.1 requests one after another until the stream ends,
 * a read fails or the client asks for close. Each request goes one of three ways: to a WebSocket
 * route, which then owns the connection until it ends; to a 503 answer when its path matches a
 * registered outage; or through Routes to the first route whose regex matches the whole path with
 * the same method. All handlers share one StubState and guard its maps by synchronizing on it or
 * on its group objects. Http and WebSocket carry the wire format.
 */
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLServerSocket

/**
 * The stub server: one in-memory stand-in for every remote service the app calls (see the groups registered in
 * [start]), listening on 127.0.0.1 only. HTTPS on the ports of the flavors' URLs (443, 8896, 8892), with a
 * certificate issued at start by the stub CA that the app's raw certificate resources hold; plain HTTP on port 80
 * for the CRL distribution points. Host names reach it through stubs/server/hosts (-Djdk.net.hosts.file).
 *
 * Standalone: `mvn -pl app exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.server.StubServerKt`
 * (ports: -Dstub.https.ports=443,8896,8892 -Dstub.http.ports=80). In a test: `StubTls.trustAppCertificates()`
 * before the app builds a client, then `StubServer.start()` (and `close()`) or `StubServer.shared`.
 */
class StubServer private constructor(val state: StubState, private val verbose: Boolean) : AutoCloseable {

    private val routes = Routes()
    private val sockets = mutableListOf<ServerSocket>()
    private val workers: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }

    /** The ports listened on, HTTPS first. */
    val ports: List<Int> get() = sockets.map { it.localPort }

    private fun listen(httpsPorts: List<Int>, httpPorts: List<Int>) {
        // -Dstub.address: another loopback address (with a hosts file to match), so parallel runs do not share the ports.
        val loopback = InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1"))
        val tls = StubTls.serverContext()
        for (port in httpsPorts) {
            val socket = tls.serverSocketFactory.createServerSocket() as SSLServerSocket
            socket.sslParameters = socket.sslParameters.apply { applicationProtocols = arrayOf("http/1.1") }
            accept(socket.apply { reuseAddress = true; bind(InetSocketAddress(loopback, port)) }, secure = true)
        }
        for (port in httpPorts) accept(ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(loopback, port)) }, secure = false)
    }

    private fun accept(server: ServerSocket, secure: Boolean) {
        sockets += server
        Thread({
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                workers.execute { serve(socket, secure) }
            }
        }, "stub-accept-${server.localPort}").apply { isDaemon = true }.start()
    }

    override fun close() {
        sockets.forEach { runCatching { it.close() } }
        workers.shutdownNow()
    }

    private fun serve(socket: Socket, secure: Boolean) = socket.use {
        try {
            val input = BufferedInputStream(socket.getInputStream())
            val output = socket.getOutputStream()
            while (true) {
                val request = Http.read(input, secure, socket.localPort) ?: break
                val ws = if (request.header("upgrade").equals("websocket", true)) routes.webSocket(request) else null
                if (ws != null) {
                    log(request, 101)
                    WebSocket(input, output, ws).run(request)
                    break
                }
                val response = if (state.outages.any { it.containsMatchIn(request.path) }) error(503, "STUB-503", "Service unavailable")
                else try {
                    routes.handle(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    error(500, "STUB-500", e.toString())
                }
                log(request, response.status)
                val close = request.header("connection").equals("close", true)
                Http.write(output, response, close, request.method == "HEAD")
                if (close) break
            }
        } catch (e: Exception) {
            if (e !is EOFException && e !is java.net.SocketException && e !is javax.net.ssl.SSLException) e.printStackTrace()
        }
    }

    /** The requests answered, as "METHOD origin+path", in order. */
    val requests = java.util.concurrent.ConcurrentLinkedQueue<String>()

    private fun log(request: Request, status: Int) {
        requests += "${request.method} ${request.origin}${request.path}"
        if (verbose) System.err.println("stub-server: ${request.method} ${request.origin}${request.path} -> $status")
    }

    companion object {
        /** The ports of the flavors' URLs (Config.kt): https://host/, :8896, :8892; CRLs on http://host/. */
        val DEFAULT_HTTPS_PORTS = listOf(443, 8896, 8892)
        val DEFAULT_HTTP_PORTS = listOf(80)

        /** One server on the default ports for the whole JVM (tests of several classes share it). */
        val shared: StubServer by lazy { start() }

        fun start(
            httpsPorts: List<Int> = DEFAULT_HTTPS_PORTS,
            httpPorts: List<Int> = DEFAULT_HTTP_PORTS,
            verbose: Boolean = false,
        ): StubServer {
            val server = StubServer(StubState(), verbose)
            // The sign-in pages live on the flavor's ESIA host (esiaMpaApiUrl), on the first HTTPS port.
            httpsPorts.firstOrNull()?.let { port -> server.state.esia.base = "https://esia-portal1.test.gosuslugi.ru" + if (port == 443) "" else ":$port" }
            with(server.routes) {
                appServices(server.state)
                pinService(server.state)
                esia(server.state)
                account(server.state)
                selfRegistration(server.state)
                verification(server.state)
                supportChat(server.state)
            }
            try {
                server.listen(httpsPorts, httpPorts)
            } catch (e: Exception) {
                server.close()
                throw e
            }
            return server
        }
    }
}

/** Starts the server standalone on the ports of -Dstub.https.ports / -Dstub.http.ports and serves until killed. */
fun main() {
    fun ports(name: String, default: List<Int>) =
        System.getProperty(name)?.split(',')?.filter { it.isNotBlank() }?.map { it.trim().toInt() } ?: default
    val server = StubServer.start(
        ports("stub.https.ports", StubServer.DEFAULT_HTTPS_PORTS),
        ports("stub.http.ports", StubServer.DEFAULT_HTTP_PORTS),
        verbose = true,
    )
    System.err.println("stub-server: listening on 127.0.0.1 ports ${server.ports}; host names: ${StubTls.hostNames()}")
    Thread.currentThread().join()
}

/** The state that several service groups share: accounts, sessions, PINs, registered biometrics. */
class StubState {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** State-services accounts: login -> password, fixed by the first sign-in of the login. */
    val accounts = HashMap<String, String>()

    /** App sessions (the session_id cookie) -> the user (login) they are signed in as; empty before sign-in. */
    val sessions = HashMap<String, String>()

    /** Server-side verification codes (PIN service): "userId/idp" -> PIN. */
    val pins = HashMap<String, String>()

    /** Biometrics registered by self-registration: user (or fingerprint when no session names one) -> sample. */
    val biometrics = HashMap<String, RegisteredBiometrics>()

    class RegisteredBiometrics(val type: String, val photoHash: Long?, val queued: Boolean, val at: Long = System.currentTimeMillis())

    val app = AppServicesState()
    val esia = EsiaState()
    val account = AccountState()
    val selfReg = SelfRegState()
    val verification = VerificationState()
    val chat = SupportChatState()

    /** Paths (matched anywhere in the path) that answer 503, as a service down for maintenance does. */
    val outages: MutableSet<Regex> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /**
     * The user whose anonymous certificate (ca/request) this machine's device holds. The server knows a device's calls
     * over GOST TLS by that client certificate; the TLS bridge here sends none, so a call without a session cookie is
     * this device's.
     */
    @Volatile
    var deviceUser: String? = null

    fun userOf(request: Request): String? =
        request.cookie("session_id").let { if (it != null) synchronized(this) { sessions[it] } else deviceUser }

    fun newId(): String = java.util.UUID.randomUUID().toString()
}

class Request(
    val method: String,
    val path: String,
    val rawQuery: String?,
    private val headers: Map<String, List<String>>,
    val body: ByteArray,
    val secure: Boolean,
    val localPort: Int,
) {
    val query: Map<String, List<String>> = Http.decodeForm(rawQuery)

    fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()

    fun param(name: String): String? = query[name]?.firstOrNull()

    /** scheme://host[:port] as the client addressed this server. */
    val origin: String
        get() = (if (secure) "https://" else "http://") + (header("host") ?: "localhost:$localPort")

    val cookies: Map<String, String>
        get() = headers["cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    fun cookie(name: String): String? = cookies[name]

    /** The body, gunzipped when the client sent it gzip-encoded. */
    val content: ByteArray
        get() = if (header("content-encoding").equals("gzip", true)) GZIPInputStream(body.inputStream()).readBytes() else body

    fun text(): String = content.toString(Charsets.UTF_8)

    fun form(): Map<String, String> = Http.decodeForm(text()).mapValues { it.value.first() }

    fun <T> json(type: Class<T>, gson: Gson): T? = gson.fromJson(text(), type)

    fun multipart(): List<Part> {
        val boundary = header("content-type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var start = Http.indexOf(body, delimiter, 0)
        while (start >= 0) {
            // Assumes a CRLF directly after each delimiter, so the whitespace that RFC 2046 lets a
            // sender place after a boundary is not skipped.
            val headerStart = start + delimiter.size + 2
            if (headerStart > body.size || body.copyOfRange(start + delimiter.size, minOf(start + delimiter.size + 2, body.size)).toString(Charsets.ISO_8859_1) == "--") break
            val next = Http.indexOf(body, delimiter, headerStart).takeIf { it >= 0 } ?: break
            val headerEnd = Http.indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val partHeaders = body.copyOfRange(headerStart, headerEnd).toString(Charsets.UTF_8).split("\r\n")
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = partHeaders["content-disposition"].orEmpty()
            parts += Part(
                name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty(),
                filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                contentType = partHeaders["content-type"],
                body = body.copyOfRange(headerEnd + 4, next - 2),
            )
            start = next
        }
        return parts
    }
}

class Part(val name: String, val filename: String?, val contentType: String?, val body: ByteArray) {
    fun text() = body.toString(Charsets.UTF_8)
}

class Response(val status: Int, val body: ByteArray = ByteArray(0), contentType: String? = null) {
    val headers = mutableListOf<Pair<String, String>>()

    init {
        if (contentType != null) headers += "Content-Type" to contentType
    }

    fun header(name: String, value: String) = apply { headers += name to value }

    fun cookie(name: String, value: String, path: String = "/") = header("Set-Cookie", "$name=$value; Path=$path; Secure; HttpOnly")
}

fun json(state: StubState, body: Any?, status: Int = 200) =
    Response(status, state.gson.toJson(body).toByteArray(), "application/json;charset=UTF-8")

fun html(page: String, status: Int = 200) = Response(status, page.toByteArray(), "text/html; charset=utf-8")

fun redirect(location: String, status: Int = 302) = Response(status).header("Location", location)

fun empty(status: Int = 200) = Response(status)

/** An error as EbsExceptionHelper reads it: {"code": "...", "message": "..."}. */
fun error(status: Int, code: String, message: String) =
    Response(status, """{"code":${jsonString(code)},"message":${jsonString(message)}}""".toByteArray(), "application/json;charset=UTF-8")

fun jsonString(s: String): String = Gson().toJson(s)

fun urlEncode(s: String): String = java.net.URLEncoder.encode(s, "UTF-8")

fun htmlEscape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

/** Routes by method and whole-path regular expression; WebSocket routes by path. */
class Routes {
    private class Route(val method: String?, val path: Regex, val handler: (Request, MatchResult) -> Response)
    private class WsRoute(val path: Regex, val handler: (Request, MatchResult) -> WebSocketHandler?)

    private val routes = mutableListOf<Route>()
    private val wsRoutes = mutableListOf<WsRoute>()

    fun get(path: String, handler: (Request, MatchResult) -> Response) { routes += Route("GET", Regex(path), handler) }
    fun post(path: String, handler: (Request, MatchResult) -> Response) { routes += Route("POST", Regex(path), handler) }
    fun patch(path: String, handler: (Request, MatchResult) -> Response) { routes += Route("PATCH", Regex(path), handler) }
    fun delete(path: String, handler: (Request, MatchResult) -> Response) { routes += Route("DELETE", Regex(path), handler) }
    fun ws(path: String, handler: (Request, MatchResult) -> WebSocketHandler?) { wsRoutes += WsRoute(Regex(path), handler) }

    fun handle(request: Request): Response {
        val method = if (request.method == "HEAD") "GET" else request.method
        // A flavor's API path prefix (Flavor.apiPathPrefix, the TCOD stand's "mobsr/") asks for the same services.
        val path = request.path.replaceFirst(Regex("/mob/[\\w-]+/rs/"), "/mob/rs/")
        val matching = routes.mapNotNull { r -> r.path.matchEntire(path)?.let { r to it } }
        // The 405 answer built here carries no Allow header listing the methods the path does
        // take, which HTTP asks of a 405.
        val (route, match) = matching.firstOrNull { it.first.method == method }
            ?: return if (matching.isEmpty()) error(404, "STUB-404", "No such path: ${request.path}")
            else error(405, "STUB-405", "${request.method} not allowed on ${request.path}")
        return route.handler(request, match)
    }

    fun webSocket(request: Request): WebSocketHandler? =
        wsRoutes.firstNotNullOfOrNull { r -> r.path.matchEntire(request.path)?.let { r.handler(request, it) } }
}

interface WsSession {
    fun sendText(text: String)
    fun sendBinary(bytes: ByteArray)
    fun close(code: Int = 1000, reason: String = "")
}

abstract class WebSocketHandler {
    open fun onOpen(session: WsSession) {}
    open fun onText(session: WsSession, text: String) {}
    open fun onBinary(session: WsSession, bytes: ByteArray) {}
    open fun onClose() {}
}

/** Server side of RFC 6455 over the connection that asked for the upgrade. */
private class WebSocket(private val input: InputStream, private val output: OutputStream, private val handler: WebSocketHandler) : WsSession {
    @Volatile private var closed = false

    fun run(request: Request) {
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((request.header("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        synchronized(output) {
            output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            output.flush()
        }
        try {
            handler.onOpen(this)
            val message = ByteArrayOutputStream()
            var messageType = 0
            while (!closed) {
                // Frames are taken as they come: an unmasked client frame is accepted, although
                // RFC 6455 has a server close the connection on one. The RSV bits are not checked,
                // and neither is the handshake's Sec-WebSocket-Version.
                val b0 = input.read().takeIf { it >= 0 } ?: break
                val b1 = input.read()
                var length = (b1 and 0x7F).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
                val mask = if (b1 and 0x80 != 0) Http.readFully(input, 4) else null
                val payload = Http.readFully(input, length.toInt())
                if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (val opcode = b0 and 0x0F) {
                    0x8 -> { if (!closed) frame(0x8, payload.copyOf(minOf(2, payload.size))); break }
                    0x9 -> frame(0xA, payload)
                    0xA -> Unit
                    else -> {
                        if (opcode != 0) messageType = opcode
                        message.write(payload)
                        if (b0 and 0x80 != 0) {
                            val data = message.toByteArray().also { message.reset() }
                            if (messageType == 1) handler.onText(this, data.toString(Charsets.UTF_8)) else handler.onBinary(this, data)
                        }
                    }
                }
            }
        } finally {
            closed = true
            handler.onClose()
        }
    }

    private fun frame(opcode: Int, payload: ByteArray) = synchronized(output) {
        output.write(0x80 or opcode)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xFF) }
            else -> { output.write(127); for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
        }
        output.write(payload)
        output.flush()
    }

    override fun sendText(text: String) { if (!closed) frame(0x1, text.toByteArray()) }

    override fun sendBinary(bytes: ByteArray) { if (!closed) frame(0x2, bytes) }

    override fun close(code: Int, reason: String) {
        if (closed) return
        frame(0x8, byteArrayOf((code shr 8).toByte(), code.toByte()) + reason.toByteArray())
        closed = true
    }
}

/** HTTP/1.1 reading and writing. */
object Http {
    fun read(input: InputStream, secure: Boolean, localPort: Int): Request? {
        val requestLine = readLine(input) ?: return null
        if (requestLine.isEmpty()) return read(input, secure, localPort)
        val (method, target) = requestLine.split(' ').let { it[0] to it[1] }
        val headers = LinkedHashMap<String, MutableList<String>>()
        while (true) {
            val line = readLine(input) ?: throw EOFException()
            if (line.isEmpty()) break
            headers.getOrPut(line.substringBefore(':').trim().lowercase()) { mutableListOf() } += line.substringAfter(':').trim()
        }
        // No interim 100 Continue is ever written. A client that sends Expect: 100-continue gets
        // its answer only after it sends the body without waiting.
        val body = when {
            headers["transfer-encoding"]?.firstOrNull().equals("chunked", true) -> ByteArrayOutputStream().apply {
                while (true) {
                    val size = readLine(input)!!.substringBefore(';').trim().toInt(16)
                    if (size == 0) { while (readLine(input)?.isNotEmpty() == true) Unit; break }
                    write(readFully(input, size))
                    readLine(input)
                }
            }.toByteArray()
            else -> readFully(input, headers["content-length"]?.firstOrNull()?.toInt() ?: 0)
        }
        val path = target.substringBefore('?').let { if (it.startsWith("http")) "/" + it.substringAfter("://").substringAfter('/', "") else it }
        return Request(method, URLDecoder.decode(path.replace("+", "%2B"), "UTF-8"), target.substringAfter('?', "").ifEmpty { null },
            headers, body, secure, localPort)
    }

    fun write(output: OutputStream, response: Response, close: Boolean, head: Boolean) {
        val text = StringBuilder("HTTP/1.1 ${response.status} ${reason(response.status)}\r\n")
        response.headers.forEach { (name, value) -> text.append("$name: $value\r\n") }
        text.append("Content-Length: ${response.body.size}\r\n")
        if (close) text.append("Connection: close\r\n")
        text.append("\r\n")
        output.write(text.toString().toByteArray(Charsets.UTF_8))
        if (!head) output.write(response.body)
        output.flush()
    }

    fun decodeForm(text: String?): Map<String, List<String>> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            .groupBy({ it.first }, { it.second })

    fun readFully(input: InputStream, n: Int): ByteArray {
        val out = ByteArray(n)
        var read = 0
        while (read < n) {
            val r = input.read(out, read, n - read)
            if (r < 0) throw EOFException()
            read += r
        }
        return out
    }

    fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else line.toString(Charsets.ISO_8859_1.name())
            if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1.name()).trimEnd('\r')
            line.write(b)
        }
    }

    private fun reason(status: Int) = when (status) {
        200 -> "OK"; 201 -> "Created"; 204 -> "No Content"; 302 -> "Found"; 303 -> "See Other"
        400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"; 405 -> "Method Not Allowed"
        409 -> "Conflict"; 410 -> "Gone"; 422 -> "Unprocessable Entity"; 500 -> "Internal Server Error"
        else -> "Status"
    }
}
