package ru.obretec.ebs.security.skzi.api

import io.reactivex.Completable
import io.reactivex.Single

/** The SKZI engine: its set-up on the device, its keys and certificates and its TLS context. */
interface ISkziProvider {

    /** Loads the engine's library and installs its files from the app's assets when they are missing. */
    fun initEngine(): Completable

    /**
     * Fills [integrityFiles] with the engine's files, each against the checksum the engine recorded;
     * fails with IntegrityCheckFailedSkziException when one changed or is missing.
     */
    fun verifyIntegrity(integrityFiles: IntegrityFileMap): Completable

    /** The current checksums of the app's code (the APK and its native libraries), by path. */
    fun environmentCheckSums(): Map<String, String>

    /** Opens the engine's key store; the engine is ready then. */
    fun initOssl(): Completable

    /** Whether the engine holds the certificate of this installation. */
    fun isRegistered(): Boolean

    /** Sends this installation's public key, of a new key pair, to [url]; emits the server's answer. */
    fun register(url: String): Single<RegistrationResponse>

    /** Installs the certificate that [url] issued for [regCode]. */
    fun finishRegistration(url: String, regCode: String): Completable

    /** Makes the CAs in the app's raw resources [names] the ones the TLS context trusts. */
    fun installCas(names: List<String>)

    /** Adds the CRL [crl] (its encoded bytes) to the engine's revocation checks. */
    fun installCrl(name: String, crl: ByteArray)

    /** Makes the installed certificate [alias] the one the TLS context presents. */
    fun useCertificate(alias: String)

    /** The installation's certificate (PEM) from its registration. */
    fun installationCertificate(): String

    fun isRngReady(): Boolean

    /** The TLS context, made for [host] when there is none. */
    fun sslContext(host: String): NativePointer

    /** Drops the TLS context: the connections after it start new TLS sessions. */
    fun releaseSslContext()

    /** Drops the TLS context and stops the engine. */
    fun finishEngine()
}
