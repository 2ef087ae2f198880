/*
 * Serves as the app-level facade over the security, repository, event and hash-verification
 * collaborators, mostly delegating to them and wrapping results in Rx types on io or computation
 * schedulers. The core is getAppState(), which builds one AppState from the stored version result,
 * block status, saved integrity error, instance id, RNG state and registration, checked in a fixed
 * priority order. loadAppState(), getRegistrationAppState() and getConfiguredAppState() each build
 * on that check. Engine start, trust and integrity operations pass through
 * withIntegrityRecovery(), which saves failure details that getAppState() later reports as
 * BlockedByIntegrity and clears them on success. Two in-memory flags, active and bypassed, are
 * written by setters and read back through getters.
 */
package ru.obretec.ebs.core.base.app.interactor

import io.reactivex.Completable
import io.reactivex.Single

import ru.obretec.ebs.common.ext.rx.completableOnComputation
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.core.base.hashverify.IAppVersionManager
import ru.obretec.ebs.core.base.hashverify.interactor.IHashVerifyInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.app.exception.BlockedRegistrationIllegalStateException
import ru.obretec.ebs.core.oldcore.api.app.exception.NotConfiguredAppException
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.domain.models.IntegrityErrorInfo
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor
import ru.obretec.ebs.core.oldcore.api.expanse.exception.OsAppVersionExpanseException
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.MajorAppVersionNotCorrect
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.OsAppVersionNotCorrect
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.security.skzi.api.AdditionalCRLs
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.security.skzi.api.IntegrityCheckFailedSkziException
import ru.obretec.ebs.security.skzi.api.IntegrityFileMap

import timber.log.Timber

class AppInteractor(
        private val appRepository: IAppRepository,
        private val appInfo: AppInfo,
        private val cache: ICache,
        private val schedulers: ISchedulersProvider,
        private val securityInteractor: ISecurityInteractor,
        private val eventInteractor: IEventInteractor,
        private val hashVerifyInteractor: IHashVerifyInteractor,
        private val appVersionManager: IAppVersionManager,
        private val securityRecorder: ISecurityEventRecorder,
        private val appStateRepository: IAppStateRepository,
        private val skziLibStateHolder: ISkziLibStateHolder,
) : IAppInteractor {

    /**
     * Read back by isAuthInProgress() and written only by setAuthInProgress(); it starts false and
     * is not persisted.
     */
    private var bypassed = false
    /**
     * Defaults to true until setFlag() changes it.
     */
    private var active = true

    override fun initOssl() = securityInteractor.initOssl()

    override fun isLoggedIn() = securityInteractor.isLoggedIn()

    override fun loadCas(): Completable = securityInteractor.loadCas()

    override fun getAppInfo() = appInfo

    /**
     * Clears the cache before the repository; loadAppState() calls this for None and
     * UnconfiguredRngBio before reading the instance id again.
     */
    override fun clear() {
        cache.clear()
        appRepository.clear()
    }


    /**
     * The first matching check wins, so the order sets priority: if the stored result is
     * MajorAppVersionNotCorrect and the device is also blocked, NeedAppUpdate is returned, not
     * Blocked. All reads are synchronous and run on the caller's thread.
     */
    override fun getAppState(): AppState {
        val result: AppVersionResult? = appStateRepository.getAppVersionResult()
        if (result is OsAppVersionNotCorrect) return AppState.NeedAndroidUpdate(OsAppVersionExpanseException())
        if (result is MajorAppVersionNotCorrect) return AppState.NeedAppUpdate(result.storeLinks)
        if (securityInteractor.isBlocked()) return AppState.Blocked
        if (appRepository.getIntegrityErrorInfo() != null) return AppState.BlockedByIntegrity
        // An empty value means the app has not been initialized yet
        if (appRepository.getInstanceId().isEmpty()) return AppState.None
        // Reached only with a non-empty instance id, so a registered app whose RNG is not
        // initialized still gets UnconfiguredRngBio rather than Configured.
        if (!isRngInitialized()) return AppState.UnconfiguredRngBio
        return if (appRepository.isRegistered()) AppState.Configured else AppState.Logout
    }

    override fun runEventActions(): Boolean {
        return eventInteractor.runEventActions()
    }

    /**
     * Passing null means no file map is filled, unlike integrityFiles(), but failures still save
     * integrity details through withIntegrityRecovery().
     */
    override fun initEngine(): Completable = withIntegrityRecovery(securityInteractor.initEngine(null)).completableOnIo(schedulers)

    override fun setUser(userId: String, idp: IdpType): Completable = appRepository.setUser(userId, idp)

    /**
     * login() runs only when getDeviceCertId() is non-null and isRegistered() is true. Otherwise the chain completes right
     * after completeOsslInit().
     */
    override fun completeOsslInit(): Completable =
            securityInteractor.completeOsslInit().andThen(
                    appStateRepository.getDeviceCertId()?.takeIf { appStateRepository.isRegistered() }?.let { idInfo ->
                        securityInteractor.login(idInfo)
                    } ?: Completable.complete()
            )
                    .completableOnIo(schedulers)

    /**
     * doOnEvent gets a null error on completion, so the recorder gets false and a null message on
     * success, and true with the message on failure; it sits before handleCompletableErrors() and
     * so sees the raw error.
     */
    override fun finishRegistration(regCode: String) =
            securityInteractor
                    .finishRegistration(regCode)
                    .doOnEvent { securityRecorder.recordFinishRegistration(it != null, it?.message) }
                    .completableOnIo(schedulers)
                    .handleCompletableErrors()

    /**
     * Once the error info is null, getAppState() no longer returns BlockedByIntegrity, because
     * that is the only marker it checks.
     */
    override fun clearIntegrityError() {
        appRepository.setIntegrityErrorInfo(null)
        appRepository.setIntegrityDetails(null)
    }

    /**
     * The token is emptied first. logout() gets an empty string when no device cert id is stored.
     * Clearing the version result then stops getAppState() from returning NeedAndroidUpdate or
     * NeedAppUpdate until a new result is saved.
     */
    override fun resetSession() {
        appStateRepository.setSessionToken("")
        val info = appStateRepository.getDeviceCertId() ?: ""
        securityInteractor.logout(info)
        appStateRepository.setAppVersionResult(null)
    }

    /**
     * reset2TLS() calls resetSession(), so every subscription drops the session token and stored
     * version result, whether or not the TLS cache is cleared.
     */
    override fun resetTls(clearSkmTlsCache: Boolean): Completable {
        // fromAction defers the reset until subscription. clearTlsCache() and reset() run only when the flag is
        // set, and reset() runs only after clearTlsCache() completes.
        return Completable.fromAction { reset2TLS() }
                .andThen(
                        if (clearSkmTlsCache) {
                            securityInteractor.clearTlsCache()
                                    .andThen(Completable.fromAction { skziLibStateHolder.reset() })
                        } else {
                            Completable.complete()
                        }
                )
    }

    /**
     * Returned as is, with no scheduler and no integrity recovery, unlike trustEnvironment()
     * below.
     */
    override fun addCrls(additionalCRLs: AdditionalCRLs): Completable =
            securityInteractor.addCrls(additionalCRLs)

    /**
     * A failure here saves integrity details in the same way as initEngine() and can make
     * getAppState() report BlockedByIntegrity.
     */
    override fun trustEnvironment(): Completable = withIntegrityRecovery(securityInteractor.trustEnvironment()).completableOnIo(schedulers)

    /**
     * Single.just evaluates eagerly, so each integrityFiles() call makes one map that is reused if the Single
     * is subscribed again. The map passed to initEngine() is read only after initEngine() completes.
     */
    override fun integrityFiles() = Single.just(IntegrityFileMap())
            .flatMap { map -> withIntegrityRecovery(securityInteractor.initEngine(map)).toSingle { map.files } }
            .singleOnIo(schedulers)

    /**
     * verifyIntegrity() and then checkEnvironment() run in sequence on the same map, and its files are emitted only if both
     * succeed.
     */
    override fun checkEnvironment() = Single.just(IntegrityFileMap())
            .flatMap { map ->
                withIntegrityRecovery(securityInteractor.verifyIntegrity(map).andThen(securityInteractor.checkEnvironment(false, map)))
                        .toSingle { map.files }
            }
            .singleOnIo(schedulers)

    /**
     * This is the one operation here placed on the computation scheduler instead of io.
     */
    override fun verifyHash(): Completable =
            hashVerifyInteractor.verifyHash().completableOnComputation(schedulers)

    /**
     * Only None, UnconfiguredRngBio, Blocked and BlockedByIntegrity get extra handling, and every
     * other state is emitted unchanged. handleSingleErrors() wraps the whole chain before it is
     * moved to io.
     */
    override fun loadAppState(): Single<AppState> =
            Single.fromCallable { getAppState() }
                    .flatMap { state ->
                        when (state) {
                            AppState.None,
                            AppState.UnconfiguredRngBio -> Single
                                    .fromCallable {
                                        // The cache and repository are reset before getInstanceId() runs, and
                                        // getAppState() is then read again so the caller sees the resulting
                                        // state.
                                        clear()
                                        appStateRepository.getInstanceId()
                                    }
                                    .flatMap { Single.just(getAppState()) }
                            // releaseExpiredBlock() runs first and the state is then read again,
                            // so a block that has not expired still yields Blocked.
                            AppState.Blocked -> securityInteractor.releaseExpiredBlock().toSingle { getAppState() }
                            // getAppState() returns BlockedByIntegrity only after getIntegrityErrorInfo() was non-null.
                            AppState.BlockedByIntegrity -> Single.just(appRepository.getIntegrityErrorInfo()!!.apkVersion)
                                    .map { savedApkVersion ->
                                        if (savedApkVersion.isEmpty() || appVersionManager.getApkVersion() != savedApkVersion) {
                                            clearIntegrityError()
                                            getAppState()
                                        } else {
                                            state
                                        }
                                    }
                            else -> Single.just(state)
                        }
                    }
                    .handleSingleErrors()
                    .singleOnIo(schedulers)

    override fun startRegistration(): Single<String> = securityInteractor.startRegistration()
            .doOnEvent { _, error -> securityRecorder.recordStartRegistration(error != null, error?.message) }
            .singleOnIo(schedulers)
            .handleSingleErrors()

    /**
     * shouldResetSkzi() reports this value, which stays true until this is called with false.
     */
    override fun setFlag(isActive: Boolean) {
        active = isActive
    }

    override fun setAuthInProgress(isBypassed: Boolean) {
        bypassed = isBypassed
    }

    override fun isAuthInProgress() = bypassed

    override fun shouldResetSkzi() = active

    /**
     * Unlike loadAppState(), this sets no scheduler, so getAppState() runs on the subscriber's thread. A Blocked state
     * is turned into an error.
     */
    override fun getRegistrationAppState(): Single<AppState> =
            Single.fromCallable { getAppState() }
                    .map { appState ->
                        if (appState == AppState.Blocked) {
                            // The exception thrown inside map reaches the subscriber as onError,
                            // with no error handling wrapped around it.
                            throw BlockedRegistrationIllegalStateException()
                        } else {
                            return@map appState
                        }
                    }


    /**
     * Any state other than Configured, including Logout, becomes NotConfiguredAppException. As
     * with getRegistrationAppState(), no scheduler is set.
     */
    override fun getConfiguredAppState(): Single<AppState> =
            Single.fromCallable {
                val appState = getAppState()
                if (appState != AppState.Configured) {
                    throw NotConfiguredAppException()
                }
                appState
            }

    /**
     * This async check goes through securityInteractor, while getAppState() uses
     * appRepository.isRegistered(), so the two may read different sources.
     */
    override fun isRegistered() = securityInteractor.isRegistered().singleOnIo(schedulers)

    override fun isRngInitialized(): Boolean {
        return securityInteractor.isRngInitialized()
    }

    override fun getOsVersion() = appInfo.androidVersion

    override fun getDeviceModel() = appInfo.deviceModel

    override fun getVersion() = appInfo.fullVersionName

    /**
     * Inverts the flag, so true here means old verification is not available.
     */
    override fun isVerificationDisabled() = !appInfo.isOldVerificationAvailable

    /**
     * On success both integrity markers are cleared through clearIntegrityError(). On failure the error is
     * re-emitted unchanged, but first an IntegrityCheckFailedSkziException records its info along
     * with the current app version plus its files, while a ChangeCheckSumException records only
     * the files.
     */
    private fun withIntegrityRecovery(completable: Completable): Completable {
        // andThen makes the clearing run only after the wrapped Completable completes, so a failed
        // operation never wipes earlier saved details.
        return completable
                .andThen(Completable.fromAction { clearIntegrityError() })
                .onErrorResumeNext { error ->
                    Completable.error {
                        // The writes run inside the error supplier, when the resumed Completable
                        // is subscribed, just before the same error goes downstream. Exceptions of
                        // any other type pass through with no writes.
                        if (error is IntegrityCheckFailedSkziException) {
                            appRepository.setIntegrityErrorInfo(IntegrityErrorInfo(error.code, appVersionManager.getApkVersion()))
                            appRepository.setIntegrityDetails(error.files)
                        }
                        if (error is ChangeCheckSumException) {
                            appRepository.setIntegrityDetails(error.files)
                        }
                        error
                    }
                }
    }

    /**
     * Logs a debug marker and then resets the session. resetTls() calls it inside fromAction, so
     * it runs only on subscription.
     */
    private fun reset2TLS() {
        Timber.d("SSLTEST reset2TLS")
        resetSession()
    }
}
