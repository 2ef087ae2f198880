package ru.obretec.ebs.security.skzi.infotecs

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.security.skzi.api.IRegistrationRepository
import ru.obretec.ebs.security.skzi.api.ISkziProvider
import ru.obretec.ebs.security.skzi.api.IntegrityFileMap
import ru.obretec.ebs.security.skzi.api.LoadCASkziException
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.api.OsslProvider
import ru.obretec.ebs.security.skzi.api.RegistrationResponse
import ru.obretec.ebs.security.skzi.api.RngProvider
import ru.obretec.ebs.security.skzi.api.TlsContextCreationFailedException

/**
 * The engine ([osslProvider]) in its folder of the app's internal files.
 */
class SkziProvider(
    private val context: Context,
    private val fileManager: IFileManager,
    private val osslProvider: OsslProvider,
    private val registrationRepository: IRegistrationRepository,
    private val rngProvider: RngProvider,
) : ISkziProvider {

    private val folder: File get() = fileManager.resolveDirectory(ENGINE_DIR, createDir = true, forceInternal = true)

    override fun initEngine(): Completable = Completable.fromAction {
        osslProvider.loadLibrary(osslProvider.getEngineName())
        osslProvider.copyAssets(folder.path, context.assets)
    }

    override fun verifyIntegrity(integrityFiles: IntegrityFileMap): Completable =
        Completable.fromAction { osslProvider.verifyIntegrity(integrityFiles) }

    /**
     * Only the files that are there count: a build without native libraries has none of them.
     */
    override fun environmentCheckSums(): Map<String, String> =
        (listOf(File(fileManager.getSourceApkPath())) +
            context.applicationInfo.nativeLibraryDir?.let { File(it).listFiles()?.toList() }.orEmpty())
            .filter { it.isFile }
            .associate { file -> file.path to checkSum(file) }

    override fun initOssl(): Completable = Completable.fromAction { osslProvider.initOssl(folder.path) }

    override fun isRegistered(): Boolean = osslProvider.checkFile(CERTIFICATE_FILE)

    /**
     * A new key pair is made for each registration.
     */
    override fun register(url: String): Single<RegistrationResponse> =
        Single.fromCallable { osslProvider.generateAsymmetricKeyPair() }
            .flatMap { publicKey -> registrationRepository.register(url, publicKey) }

    override fun finishRegistration(url: String, regCode: String): Completable =
        registrationRepository.loadCertificate(url, regCode)
            .flatMapCompletable { certificate ->
                Completable.fromAction {
                    osslProvider.saveKey(CERTIFICATE_FILE, pem(certificate))
                    osslProvider.configureCertificate(CERTIFICATE_FILE, INSTALLATION_ALIAS)
                }
            }

    /**
     * Each CA is copied from its raw resource into the engine's folder and installed from there.
     */
    override fun installCas(names: List<String>) {
        names.forEach { name ->
            val id = context.resources.getIdentifier(name.substringBeforeLast('.'), "raw", context.packageName)
            if (id == 0) throw LoadCASkziException()
            val caFile = "ca_$name.pem"
            osslProvider.saveKey(caFile, pem(context.resources.openRawResource(id).use { it.readBytes() }))
            osslProvider.installCertificate(name, File(folder, caFile).path)
        }
    }

    override fun installCrl(name: String, crl: ByteArray) = osslProvider.saveKey("crl_$name.pem", pem(crl, "X509 CRL"))

    override fun useCertificate(alias: String) = osslProvider.configureCertificate(CERTIFICATE_FILE, alias)

    override fun installationCertificate(): String = pem(osslProvider.loadCertificate(INSTALLATION_ALIAS, CERTIFICATE_FILE))

    override fun isRngReady(): Boolean = rngProvider.isReady()

    @Synchronized
    override fun sslContext(host: String): NativePointer = osslProvider.getNativePointer().also { pointer ->
        if (pointer.isReleased) {
            val created = TLSProvider.setupDummyConnect(host)
            if (created.isReleased) throw TlsContextCreationFailedException()
            pointer.setPointer(created.getPointerOrThrow("setupDummyConnect: pointer is null"))
        }
    }

    override fun releaseSslContext() = TLSProvider.releaseSslCtx(osslProvider.getNativePointer())

    override fun finishEngine() = osslProvider.finishEngine()

    private fun checkSum(file: File): String =
        MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    private fun pem(der: ByteArray, type: String = "CERTIFICATE"): String =
        if (String(der, 0, minOf(der.size, 10)).startsWith("-----")) String(der)
        else "-----BEGIN $type-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $type-----\n"

    private companion object {
        const val ENGINE_DIR = "skzi"
        const val CERTIFICATE_FILE = "certificate.pem"
        const val INSTALLATION_ALIAS = "installation"
    }
}
