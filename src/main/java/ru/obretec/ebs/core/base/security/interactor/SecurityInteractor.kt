/*
 * Runs the SKZI set-up steps as Rx Completables and Singles that call the SKZI provider and keep,
 * through the security repository, what must outlive a restart: the trusted checksums, the blocked
 * day and the logged-in certificate id. initEngine chains the developer integrity check, the
 * engine start, the file integrity check and the environment check, and each step starts only
 * after the one before it completes. Other steps install CRLs and CAs into the provider.
 * Registration, login and logout change which certificate and SSL context the provider uses.
 */
package ru.obretec.ebs.core.base.security.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository
import ru.obretec.ebs.core.params.api.repository.IParamsRepository
import ru.obretec.ebs.security.crl.entity.CRL
import ru.obretec.ebs.security.crl.interactor.ICRLInteractor
import ru.obretec.ebs.security.skzi.api.AdditionalCRLs
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.security.skzi.api.EmptyCAsSkziException
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider
import ru.obretec.ebs.security.skzi.api.ISkziProvider
import ru.obretec.ebs.security.skzi.api.IntegrityFile
import ru.obretec.ebs.security.skzi.api.IntegrityFileMap
import ru.obretec.ebs.security.skzi.api.LoadCRLSkziException
import ru.obretec.ebs.security.skzi.api.NativePointer
import ru.obretec.ebs.security.skzi.api.RegistrationRequestException
import ru.obretec.ebs.security.skzi.api.RegistrationStatus

/**
 * The steps of the SKZI set-up over [skziProvider], with the developer settings of
 * [devProcessor] applied. The app's code is checked against the checksums trusted for this build;
 * the first start of a build trusts the ones it finds.
 */
class SecurityInteractor(
    private val securityRepository: ISecurityRepository,
    private val skziProvider: ISkziProvider,
    private val setupSkziParamProvider: ISetupSkziParamProvider,
    private val crlInteractor: ICRLInteractor,
    private val devProcessor: IDevProcessor,
    private val crlList: List<CRL>,
    private val certificatesInteractor: ICertificatesInteractor,
    private val buildConfigProvider: IBuildConfigProvider,
    private val paramsRepository: IParamsRepository,
    private val keyStorage: IKeyStorage,
    private val securityEventRecorder: ISecurityEventRecorder,
) : ISecurityInteractor {

    override fun initEngine(integrityFiles: IntegrityFileMap?): Completable {
        // A null map is replaced by a new one so the integrity steps below still have a map to
        // fill, but the caller cannot read those results.
        val files = integrityFiles ?: IntegrityFileMap()
        // andThen subscribes to each next step only after the previous one completes, so a failed
        // developer check keeps the engine from starting; checkEnvironment gets verify = true, so
        // changed files fail the whole chain.
        return devProcessor.checkSkziIntegrity()
            .andThen(skziProvider.initEngine())
            .andThen(skziProvider.verifyIntegrity(files))
            .andThen(checkEnvironment(true, files))
    }

    /**
     * Replaces this build's trusted checksums with the current ones, so a later check of unchanged
     * files reports only SUCCESS.
     */
    override fun trustEnvironment(): Completable =
        Completable.fromAction { securityRepository.setTrustedCheckSums(skziProvider.environmentCheckSums()) }

    override fun verifyIntegrity(integrityFiles: IntegrityFileMap): Completable = skziProvider.verifyIntegrity(integrityFiles)

    /**
     * Each file of the app's code goes into [integrityFiles] against its trusted checksum: a file
     * trusted but gone is missing, a file not trusted or with another checksum is changed.
     */
    override fun checkEnvironment(verify: Boolean, integrityFiles: IntegrityFileMap): Completable = Completable.fromAction {
        val actual = skziProvider.environmentCheckSums()
        val trusted = securityRepository.getTrustedCheckSums()
        // A build's first start finds no trusted sums, because the repository keys them by version
        // code; the current sums are stored and each file is reported SUCCESS with both sums
        // equal, with nothing compared.
        if (trusted.isEmpty()) {
            securityRepository.setTrustedCheckSums(actual)
            actual.forEach { (path, sum) -> integrityFiles.add(path, sum, sum, IntegrityFile.Status.SUCCESS.code) }
            return@fromAction
        }
        (trusted.keys + actual.keys).forEach { path ->
            val status = when (actual[path]) {
                null -> IntegrityFile.Status.MISSING
                trusted[path] -> IntegrityFile.Status.SUCCESS
                else -> IntegrityFile.Status.CHANGED
            }
            // A side with no sum is passed as an empty string.
            integrityFiles.add(path, actual[path].orEmpty(), trusted[path].orEmpty(), status.code)
        }
        // The check covers every entry in the map, not only those just added, so entries put there
        // before this call also count; with verify false the statuses are only recorded.
        if (verify && integrityFiles.files.any { !it.status.isSuccess }) throw ChangeCheckSumException(integrityFiles.files)
    }

    override fun initOssl(): Completable = skziProvider.initOssl()

    /**
     * Each CRL of the flavor is taken from its folder or downloaded; without one the set-up fails.
     */
    override fun completeOsslInit(): Completable = Observable.fromIterable(crlList)
        .concatMapCompletable { crl ->
            crlInteractor.getCrl(crl.crlRemoteUrls, crl.crlFolderName, crl.crlFileName)
                .map { devProcessor.processCrl(it) }
                .flatMapCompletable { file ->
                    Completable.fromAction {
                        // An empty file.get() after processCrl fails with LoadCRLSkziException;
                        // concatMapCompletable installs the CRLs one at a time in list order and
                        // stops at the first failure.
                        skziProvider.installCrl(crl.crlFileName, (file.get() ?: throw LoadCRLSkziException()).readBytes())
                    }
                }
        }

    override fun isRegistered(): Single<Boolean> = Single.fromCallable { skziProvider.isRegistered() }

    /**
     * An answer other than a code fails with its status; when the server refuses further
     * registrations, the registration is blocked for the day.
     */
    override fun startRegistration(): Single<String> = skziProvider.register(setupSkziParamProvider.provide().certLink)
        .map { response ->
            if (response.status == RegistrationStatus.REGISTRATION_LIMIT_EXCEEDED) {
                // Stores today's epoch day in the default time zone, so isBlocked is true only for
                // the rest of this calendar day.
                securityRepository.setBlockedDay(LocalDate.now().toEpochDay())
            }
            // A code is returned only on SUCCESS; a SUCCESS that has no value also fails, carrying
            // the SUCCESS status.
            response.value?.takeIf { response.status == RegistrationStatus.SUCCESS }
                ?: throw RegistrationRequestException(response.status)
        }

    override fun finishRegistration(regCode: String): Completable =
        skziProvider.finishRegistration(setupSkziParamProvider.provide().certLink, regCode)

    /**
     * Expired CAs are left out; with none left the set-up fails.
     */
    override fun loadCas(): Completable = certificatesInteractor.getCertificates()
        .flatMapCompletable { certificates ->
            Completable.fromAction {
                val cas = certificates.filter { it.valid }.map { it.path }
                if (cas.isEmpty()) throw EmptyCAsSkziException()
                skziProvider.installCas(cas)
            }
        }

    override fun getCertificates(): Single<List<CertificateInfo>> = certificatesInteractor.getCertificates()

    override fun getCertificateInfo(caName: String): Single<CertificateInfo> = certificatesInteractor.getCertificateInfo(caName)

    /**
     * After a deletion the CAs are installed again from the remaining certificates, so deleting
     * the last valid one fails with EmptyCAsSkziException.
     */
    override fun deleteCertificate(caName: String): Completable =
        certificatesInteractor.deleteCertificate(caName).andThen(loadCas())

    override fun addCrls(additionalCRLs: AdditionalCRLs): Completable = Completable.fromAction {
        // Each additional CRL is named by the hash of its bytes, so equal contents get the same
        // name.
        additionalCRLs.crls.forEach { skziProvider.installCrl("additional_${it.crl.contentHashCode()}", it.crl) }
    }

    override fun isRngInitialized(): Boolean = devProcessor.processRngInitialized(skziProvider.isRngReady())

    /**
     * False when no day is stored, since null never equals a Long, or when the stored day is not
     * today.
     */
    override fun isBlocked(): Boolean = securityRepository.getBlockedDay() == LocalDate.now().toEpochDay()

    override fun releaseExpiredBlock(): Completable = Completable.fromAction {
        // Clears a block only when none is set or its day is not today, so a block from today
        // stays.
        if (!isBlocked()) securityRepository.setBlockedDay(null)
    }

    override fun login(certId: String): Completable = Completable.fromAction {
        // The id is stored only after the provider accepts the certificate; if useCertificate
        // throws, the previous id stays stored.
        skziProvider.useCertificate(certId)
        securityRepository.setLoggedInCertificateId(certId)
    }

    override fun isLoggedIn(): Boolean = securityRepository.getLoggedInCertificateId() != null

    override fun installationCertificate(): Single<String> = Single.fromCallable { skziProvider.installationCertificate() }

    /**
     * An empty [certId] ends the session of whichever certificate is logged in.
     */
    override fun logout(certId: String) {
        // Nothing happens when no certificate is logged in, even for an empty certId.
        val loggedIn = securityRepository.getLoggedInCertificateId() ?: return
        // Only an empty certId or the logged-in id clears the stored id and releases the
        // provider's SSL context; any other id is ignored.
        if (certId.isEmpty() || certId == loggedIn) {
            securityRepository.setLoggedInCertificateId(null)
            skziProvider.releaseSslContext()
        }
    }

    override fun clearTlsCache(): Completable = Completable.fromAction { skziProvider.finishEngine() }

    /**
     * Each call asks the provider again for a context for the build config's host.
     */
    override fun sslContext(): NativePointer = skziProvider.sslContext(buildConfigProvider.config.host)
}
