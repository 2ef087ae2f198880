package stub.server

import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * TLS of the stub server: the stub CA checked in under stubs/server/ca (the same certificate the app's raw
 * certificate resources hold), a server certificate for localhost and the host names of stubs/server/hosts that
 * it issues at each start, and the CRLs it serves. [trustAppCertificates] is the app side: it makes the JVM that
 * runs the app trust the certificates of the app's raw resources.
 */
object StubTls {

    /** stubs/server: -Dstub.server.home, else found from the working directory upwards (root or app/). */
    val home: File by lazy {
        System.getProperty("stub.server.home")?.let { File(it) }
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server") }
                .firstOrNull { File(it, "ca/stub-ca.pem").isFile }
            ?: error("stubs/server not found from ${System.getProperty("user.dir")}; set -Dstub.server.home")
    }

    /** The app's raw resources, which hold the CA files of the flavors (Config.caFiles). */
    val appRawDir: File get() = File(home, "../../src/main/res/raw").canonicalFile

    class Ca(val certificate: X509Certificate, val key: PrivateKey)

    val ca: Ca by lazy { loadCa(File(home, "ca")) }

    fun loadCa(dir: File): Ca {
        val certificate = File(dir, "stub-ca.pem").inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }
        val keyDer = pemBody(File(dir, "stub-ca.key.pem").readText(), "PRIVATE KEY")
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(keyDer))
        return Ca(certificate, key)
    }

    /** The host names of a hosts file (every name after the address, comments left out). */
    fun hostNames(hostsFile: File = File(home, "hosts")): List<String> =
        hostsFile.readLines()
            .map { it.substringBefore('#').trim() }
            .filter { it.isNotEmpty() }
            .flatMap { it.split(Regex("\\s+")).drop(1) }
            .distinct()

    /** A server SSLContext with a new key and a certificate for [names] (and 127.0.0.1) issued by [ca]. */
    fun serverContext(ca: Ca = this.ca, names: List<String> = hostNames()): SSLContext {
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val now = System.currentTimeMillis()
        val notAfter = minOf(now + 365L * DAY, ca.certificate.notAfter.time)
        val san = names.map { Der.tagged(0x82, it.toByteArray(Charsets.US_ASCII)) } +
            Der.tagged(0x87, InetAddress.getByName("127.0.0.1").address)
        val extensions = listOf(
            Der.extension(OID_BASIC_CONSTRAINTS, true, Der.seq()),
            Der.extension(OID_KEY_USAGE, true, Der.bitString(byteArrayOf(0xA0.toByte()), unused = 5)),
            Der.extension(OID_EXT_KEY_USAGE, false, Der.seq(Der.oid(OID_SERVER_AUTH))),
            Der.extension(OID_SUBJECT_ALT_NAME, false, Der.seq(*san.toTypedArray())),
        )
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(
            issue(names.firstOrNull() ?: "localhost", keyPair.public.encoded, extensions, notAfter, ca).inputStream()) as X509Certificate
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("server", keyPair.private, PASSWORD, arrayOf(certificate, ca.certificate))
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(keyManagers, arrayOf(), SecureRandom()) }
    }

    /**
     * A client certificate (DER) of [ca] for [commonName] and the public key [publicKeyInfo] (X.509
     * SubjectPublicKeyInfo, DER), valid for a year: the certificate of the SKZI registration.
     */
    fun clientCertificate(commonName: String, publicKeyInfo: ByteArray, ca: Ca = this.ca): ByteArray = issue(
        commonName, publicKeyInfo,
        listOf(
            Der.extension(OID_BASIC_CONSTRAINTS, true, Der.seq()),
            Der.extension(OID_KEY_USAGE, true, Der.bitString(byteArrayOf(0xA0.toByte()), unused = 5)),
            Der.extension(OID_EXT_KEY_USAGE, false, Der.seq(Der.oid(OID_CLIENT_AUTH))),
        ),
        minOf(System.currentTimeMillis() + 365L * DAY, ca.certificate.notAfter.time), ca,
    )

    private fun issue(commonName: String, publicKeyInfo: ByteArray, extensions: List<ByteArray>, notAfter: Long, ca: Ca): ByteArray =
        signed(Der.seq(
            Der.explicit(0, Der.integer(BigInteger.valueOf(2))),
            Der.integer(BigInteger(64, SecureRandom()).add(BigInteger.ONE)),
            SHA256_WITH_RSA,
            ca.certificate.subjectX500Principal.encoded,
            Der.seq(Der.time(Date(System.currentTimeMillis() - DAY)), Der.time(Date(notAfter))),
            Der.seq(Der.set(Der.seq(Der.oid(OID_COMMON_NAME), Der.utf8(commonName)))),
            publicKeyInfo,
            Der.explicit(3, Der.seq(*extensions.toTypedArray())),
        ), ca.key)

    /**
     * A CRL of [ca] valid from a minute ago for [validDays] days (CRLInteractor takes it while thisUpdate < now <
     * nextUpdate), listing the serial numbers [revoked]; [number] is its CRL number.
     */
    fun crl(number: Long, revoked: Collection<BigInteger> = emptyList(), validDays: Int = 7, ca: Ca = this.ca): ByteArray {
        val now = System.currentTimeMillis()
        val entries = revoked.map { Der.seq(Der.integer(it), Der.time(Date(now))) }
        val tbs = Der.seq(
            Der.integer(BigInteger.ONE),
            SHA256_WITH_RSA,
            ca.certificate.subjectX500Principal.encoded,
            Der.time(Date(now - 60_000)),
            Der.time(Date(now + validDays * DAY)),
            *(if (entries.isEmpty()) emptyArray() else arrayOf(Der.seq(*entries.toTypedArray()))),
            Der.explicit(0, Der.seq(Der.extension(OID_CRL_NUMBER, false, Der.integer(BigInteger.valueOf(number))))),
        )
        return signed(tbs, ca.key)
    }

    /**
     * Makes this JVM (the one that runs the app) trust the certificates of the app's raw resources: the default
     * SSLContext (the support chat's WebSocket), HttpsURLConnection, and the default trust store that OkHttp's
     * plain clients read (javax.net.ssl.trustStore, written as a PKCS12 file). The TLS bridge of the GOST clients
     * gets them as a PEM file (skzi.ca.file) unless that is set already. Call it before the app opens a connection.
     */
    fun trustAppCertificates(rawDir: File = appRawDir) {
        val factory = CertificateFactory.getInstance("X.509")
        val certificates = rawDir.listFiles { f -> f.extension in setOf("der", "cer", "crt") }.orEmpty().sorted()
            .mapNotNull { f -> runCatching { f.inputStream().use { factory.generateCertificate(it) as X509Certificate } }.getOrNull() }
            .distinctBy { it.encoded.contentHashCode() }
        val trustStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            certificates.forEachIndexed { i, c -> setCertificateEntry("app-ca-$i", c) }
        }
        val storeFile = File.createTempFile("app-trust", ".p12").apply { deleteOnExit() }
        storeFile.outputStream().use { trustStore.store(it, PASSWORD) }
        System.setProperty("javax.net.ssl.trustStore", storeFile.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        if (System.getProperty("skzi.ca.file") == null) {
            val pem = File.createTempFile("app-ca", ".pem").apply { deleteOnExit() }
            pem.writeText(certificates.joinToString("") { pem("CERTIFICATE", it.encoded) })
            System.setProperty("skzi.ca.file", pem.absolutePath)
        }
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }.trustManagers
        val context = SSLContext.getInstance("TLS").apply { init(null, trustManagers, SecureRandom()) }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }

    fun pem(type: String, der: ByteArray): String =
        "-----BEGIN $type-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $type-----\n"

    private fun pemBody(text: String, type: String): ByteArray =
        Base64.getMimeDecoder().decode(text.substringAfter("-----BEGIN $type-----").substringBefore("-----END $type-----"))

    private fun signed(tbs: ByteArray, key: PrivateKey): ByteArray {
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(key); update(tbs) }.sign()
        return Der.seq(tbs, SHA256_WITH_RSA, Der.bitString(signature))
    }

    private const val DAY = 24L * 3600 * 1000
    private val PASSWORD = "changeit".toCharArray()
    private const val OID_COMMON_NAME = "2.5.4.3"
    private const val OID_BASIC_CONSTRAINTS = "2.5.29.19"
    private const val OID_KEY_USAGE = "2.5.29.15"
    private const val OID_EXT_KEY_USAGE = "2.5.29.37"
    private const val OID_SUBJECT_ALT_NAME = "2.5.29.17"
    private const val OID_CRL_NUMBER = "2.5.29.20"
    private const val OID_SERVER_AUTH = "1.3.6.1.5.5.7.3.1"
    private const val OID_CLIENT_AUTH = "1.3.6.1.5.5.7.3.2"
    private val SHA256_WITH_RSA = Der.seq(Der.oid("1.2.840.113549.1.1.11"), byteArrayOf(0x05, 0x00))

    /** The few DER encodings that a certificate and a CRL need. */
    private object Der {
        fun tagged(tag: Int, content: ByteArray): ByteArray = ByteArrayOutputStream().apply {
            write(tag)
            val n = content.size
            when {
                n < 0x80 -> write(n)
                n < 0x100 -> { write(0x81); write(n) }
                n < 0x10000 -> { write(0x82); write(n shr 8); write(n and 0xFF) }
                else -> { write(0x83); write(n shr 16); write((n shr 8) and 0xFF); write(n and 0xFF) }
            }
            write(content)
        }.toByteArray()

        fun seq(vararg items: ByteArray) = tagged(0x30, items.fold(ByteArray(0)) { a, b -> a + b })
        fun set(vararg items: ByteArray) = tagged(0x31, items.fold(ByteArray(0)) { a, b -> a + b })
        fun integer(value: BigInteger) = tagged(0x02, value.toByteArray())
        fun utf8(value: String) = tagged(0x0C, value.toByteArray())
        fun explicit(n: Int, content: ByteArray) = tagged(0xA0 + n, content)
        fun bitString(bits: ByteArray, unused: Int = 0) = tagged(0x03, byteArrayOf(unused.toByte()) + bits)
        fun octets(value: ByteArray) = tagged(0x04, value)
        fun boolean(value: Boolean) = tagged(0x01, byteArrayOf(if (value) -1 else 0))

        /** UTCTime up to 2049, GeneralizedTime after, as RFC 5280 asks. */
        fun time(date: Date): ByteArray {
            val utc = date.before(Date(2524608000000L))
            val format = SimpleDateFormat(if (utc) "yyMMddHHmmss'Z'" else "yyyyMMddHHmmss'Z'")
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
            return tagged(if (utc) 0x17 else 0x18, format.format(date).toByteArray(Charsets.US_ASCII))
        }

        fun oid(dotted: String): ByteArray {
            val arcs = dotted.split('.').map { it.toLong() }
            val out = ByteArrayOutputStream()
            out.write((arcs[0] * 40 + arcs[1]).toInt())
            for (arc in arcs.drop(2)) {
                val groups = generateSequence(arc) { (it shr 7).takeIf { v -> v > 0 } }.map { (it and 0x7F).toInt() }.toList().reversed()
                groups.forEachIndexed { i, g -> out.write(if (i < groups.size - 1) g or 0x80 else g) }
            }
            return tagged(0x06, out.toByteArray())
        }

        fun extension(oid: String, critical: Boolean, value: ByteArray) =
            if (critical) seq(oid(oid), boolean(true), octets(value)) else seq(oid(oid), octets(value))
    }
}
