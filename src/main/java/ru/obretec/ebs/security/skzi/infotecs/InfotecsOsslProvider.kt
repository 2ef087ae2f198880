package ru.obretec.ebs.security.skzi.infotecs

import android.content.res.AssetManager
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Properties
import ru.obretec.ebs.security.skzi.api.IntegrityCheckFailedSkziException
import ru.obretec.ebs.security.skzi.api.IntegrityFile
import ru.obretec.ebs.security.skzi.api.IntegrityFileMap
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.api.OsslProvider

/**
 * The SKZI engine. The JDK's standard algorithms stand in for the GOST ones (EC P-256 or RSA keys,
 * SHA-256 signatures and checksums); the TLS is the native library's (TLSProvider). The engine
 * keeps its files in one folder and records the checksum of each file it writes there, so that
 * [verifyIntegrity] finds a file changed behind its back. The CAs it trusts are written to a PEM
 * file that the TLS context loads (system property "skzi.ca.file").
 */
class InfotecsOsslProvider : OsslProvider {

    private var folder: File? = null

    private val certificates: KeyStore = KeyStore.getInstance(STORE_TYPE).apply { load(null, null) }

    private var integrityMap: IntegrityFileMap? = null

    private val tlsContext = NativePointer(0L)

    override fun getVersion(): String = Signature.getInstance(SIGNATURE).provider.let { "${it.name} ${it.versionStr}" }

    /**
     * The installed certificate [alias], or else the one in the engine's file [certName].
     */
    @Throws(CertificateException::class)
    override fun loadCertificate(alias: String, certName: String): ByteArray =
        (certificates.getCertificate(alias) ?: readCertificate(file(certName))).encoded

    /**
     * Checks the Base64 [signature] of [data] against the installation's certificate.
     */
    override fun verifySignature(signature: String, data: String): Boolean {
        val certificate = certificates.getCertificate(clientAlias() ?: return false) ?: return false
        return Signature.getInstance(signatureAlgorithm(certificate.publicKey.algorithm)).run {
            initVerify(certificate)
            update(data.toByteArray())
            verify(Base64.getDecoder().decode(signature))
        }
    }

    override fun getProviderName(): String = Signature.getInstance(SIGNATURE).provider.name

    /**
     * Fills [map] (or the one set by [setIntegrityMap]) with each recorded file against its
     * checksum. With [verify], a changed or missing file fails the check.
     */
    override fun checkEnvironmentStatus(verify: Boolean, map: IntegrityFileMap?) {
        val results = map ?: integrityMap ?: IntegrityFileMap()
        val dir = folder ?: throw IOException("The engine has no folder")
        manifest(dir).forEach { (name, expected) ->
            val file = File(dir, name as String)
            val actual = if (file.exists()) checkSum(file.readBytes()) else ""
            val status = when {
                !file.exists() -> IntegrityFile.Status.MISSING
                actual == expected -> IntegrityFile.Status.SUCCESS
                else -> IntegrityFile.Status.CHANGED
            }
            results.add(file.path, actual, expected as String, status.code)
        }
        val failed = results.files.firstOrNull { !it.status.isSuccess }
        if (verify && failed != null) throw IntegrityCheckFailedSkziException(failed.status.code, results.files)
    }

    override fun verifyIntegrity(map: IntegrityFileMap) = checkEnvironmentStatus(true, map)

    /**
     * The TLS context is freed while the engine still runs, then the engine stops.
     */
    override fun finishEngine() {
        TLSProvider.releaseSslCtx(tlsContext)
        SkziLibStatus.setReady(false)
    }

    /**
     * [keyType] 1 makes an EC P-256 pair, 2 an RSA 2048 one. The private key stays in the engine;
     * the public key is returned (X.509, Base64).
     */
    override fun generateAsymmetricKeyPair(keyType: Int): String {
        val algorithm = KEY_ALGORITHMS[keyType] ?: throw IllegalArgumentException("Unknown key type $keyType")
        val pair = KeyPairGenerator.getInstance(algorithm).apply { initialize(if (algorithm == "EC") 256 else 2048) }
            .generateKeyPair()
        saveKey(PRIVATE_KEY, "$algorithm:" + Base64.getEncoder().encodeToString(pair.private.encoded))
        return Base64.getEncoder().encodeToString(pair.public.encoded)
    }

    /**
     * Installs the engine's file [certName] as the installation's own certificate [certAlias], the
     * one the TLS channel presents.
     */
    override fun configureCertificate(certName: String, certAlias: String) {
        certificates.setCertificateEntry(certAlias, readCertificate(file(certName)))
        writeFile(CLIENT_ALIAS, certAlias.toByteArray())
        storeCertificates()
    }

    /**
     * Installs the certificate at [certPath] as the trusted CA [alias].
     */
    override fun installCertificate(alias: String, certPath: String) {
        certificates.setCertificateEntry(alias, readCertificate(File(certPath)))
        storeCertificates()
    }

    /**
     * True when the engine's file [path] is there with the checksum recorded for it.
     */
    override fun checkFile(path: String): Boolean {
        val dir = folder ?: return false
        val file = File(dir, path)
        return file.exists() && manifest(dir).getProperty(path) == checkSum(file.readBytes())
    }

    /**
     * Opens the engine in the folder [path]. [mode] 1 starts with empty stores when there are none;
     * any other mode needs the stores of an earlier run. The engine is ready then.
     */
    @Throws(IOException::class)
    override fun initOssl(path: String, mode: Int) {
        val dir = File(path).apply { mkdirs() }
        folder = dir
        val store = File(dir, CERTIFICATES)
        when {
            store.exists() -> store.inputStream().use { certificates.load(it, PASSWORD) }
            mode == 1 -> certificates.load(null, null)
            else -> throw IOException("No key store in $path")
        }
        writeCaFile()
        SkziLibStatus.setReady(true)
    }

    override fun saveKey(keyName: String, data: String) = writeFile(keyName, data.toByteArray())

    /**
     * Signs [data] with the installation's private key and keeps the signature (Base64) as the
     * engine's file [alias].
     */
    override fun signData(alias: String, data: String, femoKhz: Boolean) {
        val (algorithm, encoded) = String(file(PRIVATE_KEY).readBytes()).split(':', limit = 2)
        val key = KeyFactory.getInstance(algorithm).generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(encoded)))
        val signature = Signature.getInstance(signatureAlgorithm(algorithm)).run {
            initSign(key)
            update(data.toByteArray())
            sign()
        }
        saveKey(alias, Base64.getEncoder().encodeToString(signature))
    }

    /** The TLS context of the engine; TLSProvider makes and frees the native one behind it. */
    override fun getNativePointer(): NativePointer = tlsContext

    override fun getEngineName(): String = ENGINE_LIBRARY

    override fun setIntegrityMap(map: IntegrityFileMap) {
        integrityMap = map
    }

    override fun isReady(): Boolean = SkziLibStatus.isReady()

    /**
     * Makes [destPath] the engine's folder and copies the engine's assets into it, each only when
     * it is not there yet, recording its checksum.
     */
    override fun copyAssets(destPath: String, assetManager: AssetManager) {
        folder = File(destPath).apply { mkdirs() }
        assetManager.list(ASSETS).orEmpty()
            .filterNot { File(destPath, it).exists() }
            .forEach { name -> writeFile(name, assetManager.open("$ASSETS/$name").use { it.readBytes() }) }
    }

    override fun loadLibrary(nativeType: String) = System.loadLibrary(nativeType)

    /**
     * Stops the engine and removes everything it kept.
     */
    override fun reset() {
        finishEngine()
        folder?.deleteRecursively()
        certificates.load(null, null)
    }

    private fun clientAlias(): String? = folder?.let { File(it, CLIENT_ALIAS) }?.takeIf { it.exists() }?.readText()

    private fun file(name: String): File = File(folder ?: throw IOException("The engine has no folder"), name)

    private fun readCertificate(file: File): X509Certificate = try {
        file.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate }
    } catch (e: IOException) {
        throw CertificateException(e)
    }

    /**
     * Writes the store and the PEM file of the CAs (every certificate but the installation's own).
     */
    private fun storeCertificates() {
        val bytes = java.io.ByteArrayOutputStream().also { certificates.store(it, PASSWORD) }.toByteArray()
        writeFile(CERTIFICATES, bytes)
        writeCaFile()
        // A context made before knows only the CAs of then.
        TLSProvider.releaseSslCtx(tlsContext)
    }

    private fun writeCaFile() {
        val own = clientAlias()
        val pem = certificates.aliases().toList().filter { it != own }.joinToString("") { alias ->
            "-----BEGIN CERTIFICATE-----\n" +
                Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(certificates.getCertificate(alias).encoded) +
                "\n-----END CERTIFICATE-----\n"
        }
        writeFile(CA_FILE, pem.toByteArray())
        System.setProperty(CA_FILE_PROPERTY, file(CA_FILE).path)
    }

    private fun writeFile(name: String, data: ByteArray) {
        val dir = folder ?: throw IOException("The engine has no folder")
        File(dir, name).writeBytes(data)
        val manifest = manifest(dir).apply { setProperty(name, checkSum(data)) }
        File(dir, MANIFEST).outputStream().use { manifest.store(it, null) }
    }

    private fun manifest(dir: File): Properties = Properties().apply {
        File(dir, MANIFEST).takeIf { it.exists() }?.inputStream()?.use { load(it) }
    }

    private fun checkSum(data: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }

    private fun signatureAlgorithm(keyAlgorithm: String) = if (keyAlgorithm == "EC") SIGNATURE else "SHA256withRSA"

    private companion object {
        const val ENGINE_LIBRARY = "crypto-ssl-connection-bridge"
        const val SIGNATURE = "SHA256withECDSA"
        const val STORE_TYPE = "PKCS12"
        const val ASSETS = "skzi"
        const val MANIFEST = "manifest"
        const val CERTIFICATES = "certificates.p12"
        const val CA_FILE = "ca.pem"
        const val CA_FILE_PROPERTY = "skzi.ca.file"
        const val CLIENT_ALIAS = "client_alias"
        const val PRIVATE_KEY = "private_key"
        val PASSWORD = "skzi".toCharArray()
        val KEY_ALGORITHMS = mapOf(1 to "EC", 2 to "RSA")
    }
}
