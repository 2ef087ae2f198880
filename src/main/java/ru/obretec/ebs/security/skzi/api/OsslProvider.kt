/*
 * Declares what a cryptographic engine backend must offer: engine and library setup, certificate
 * and key handling, signing and signature checks, and file integrity checks that write into an
 * IntegrityFileMap. It also exposes its native handle as a NativePointer. Only loadCertificate and
 * initOssl declare exceptions for Java callers.
 */
package ru.obretec.ebs.security.skzi.api

import android.content.res.AssetManager
import java.io.IOException
import java.security.cert.CertificateException

interface OsslProvider {
    fun getVersion(): String
    @Throws(CertificateException::class)
    fun loadCertificate(alias: String, certName: String): ByteArray
    fun verifySignature(signature: String, data: String): Boolean
    fun getProviderName(): String
    /**
     * Here map is optional and defaults to null, while verifyIntegrity and setIntegrityMap require
     * one.
     */
    fun checkEnvironmentStatus(verify: Boolean, map: IntegrityFileMap? = null)
    fun verifyIntegrity(map: IntegrityFileMap)
    fun finishEngine()
    /**
     * A default argument declared in an interface applies to calls made through the interface, and
     * overriding implementations cannot declare their own defaults.
     */
    fun generateAsymmetricKeyPair(keyType: Int = 1): String
    fun configureCertificate(certName: String, certAlias: String)
    fun installCertificate(alias: String, certPath: String)
    fun checkFile(path: String): Boolean
    @Throws(IOException::class)
    fun initOssl(path: String, mode: Int = 1)
    fun saveKey(keyName: String, data: String)
    fun signData(alias: String, data: String, femoKhz: Boolean)
    fun getNativePointer(): NativePointer
    fun getEngineName(): String
    fun setIntegrityMap(map: IntegrityFileMap)
    fun isReady(): Boolean
    fun copyAssets(destPath: String, assetManager: AssetManager)
    fun loadLibrary(nativeType: String)
    fun reset()

    companion object
}
