package ru.obretec.ebs.core.oldcore.api.security.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.security.skzi.api.AdditionalCRLs
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.IntegrityFileMap
import ru.obretec.ebs.security.skzi.api.NativePointer

/**
 * The SKZI behind the GOST channel: its start, integrity checks, registration, trusted CAs and
 * CRLs, and the user's certificate.
 */
interface ISecurityInteractor {

    /** Starts the engine after checking its files; [integrityFiles], when given, gets each file's result. */
    fun initEngine(integrityFiles: IntegrityFileMap?): Completable

    /** Accepts the current checksums of the engine's files and starts the engine. */
    fun trustEnvironment(): Completable

    fun verifyIntegrity(integrityFiles: IntegrityFileMap): Completable

    /** Compares the engine's files with the trusted checksums; [verify] fails on a change. */
    fun checkEnvironment(verify: Boolean, integrityFiles: IntegrityFileMap): Completable

    fun initOssl(): Completable

    /** Loads the CRLs of the flavor into the engine. */
    fun completeOsslInit(): Completable

    /** Whether this installation holds the certificate of its registration. */
    fun isRegistered(): Single<Boolean>

    /** Sends the installation's key to the registration server; emits the registration code. */
    fun startRegistration(): Single<String>

    /** Fetches and installs the certificate that [regCode] names. */
    fun finishRegistration(regCode: String): Completable

    /** Installs the CAs of the flavor as the ones the GOST channel trusts. */
    fun loadCas(): Completable

    /** The CAs the GOST channel trusts. */
    fun getCertificates(): Single<List<CertificateInfo>>

    fun getCertificateInfo(caName: String): Single<CertificateInfo>

    /** Drops the CA [caName] from the trusted ones and installs the rest. */
    fun deleteCertificate(caName: String): Completable

    fun addCrls(additionalCRLs: AdditionalCRLs): Completable

    fun isRngInitialized(): Boolean

    /** Whether the server refused further registrations of this installation today. */
    fun isBlocked(): Boolean

    /** Lifts the block once the day it was set on has passed. */
    fun releaseExpiredBlock(): Completable

    /** Makes the user's certificate [certId] the one the TLS channel presents. */
    fun login(certId: String): Completable

    /** The installation's certificate (PEM), which the request for the user's certificate carries. */
    fun installationCertificate(): Single<String>

    fun isLoggedIn(): Boolean

    /** Ends the TLS sessions of the user's certificate [certId]. */
    fun logout(certId: String)

    /** Stops the engine and drops its TLS contexts; it has to be started again. */
    fun clearTlsCache(): Completable

    /** The engine's TLS context for the GOST channel. */
    fun sslContext(): NativePointer
}
