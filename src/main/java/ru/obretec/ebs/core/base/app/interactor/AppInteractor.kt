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

    private var bypassed = false
    private val entries = mutableSetOf<Any>()
    /**
     * Defaults to true until setFlag() changes it.
     */
    private var active = true

    override fun initOssl() = securityInteractor.a()

    override fun d() = securityInteractor.d()

    override fun loadCas(): Completable = appRepository.K()

    override fun getAppInfo() = appInfo

    override fun clear() {
        cache.clear()
        appRepository.O()
    }


    /**
     * The checks run in order and the first match wins, so a version mismatch outranks a block,
     * and an integrity block outranks an uninitialized app.
     */
    override fun getAppState(): AppState {
        val result: AppVersionResult = appStateRepository.I()
        if (result is OsAppVersionNotCorrect) return AppState.NeedAndroidUpdate(result.a())
        if (result is MajorAppVersionNotCorrect) return AppState.NeedAppUpdate(result.a())
        if (securityInteractor.j()) return AppState.Blocked
        if (appRepository.N() != null) return AppState.BlockedByIntegrity
        // An empty value means the app has not been initialized yet
        if (appRepository.t().isEmpty()) return AppState.None
        if (!isRngInitialized()) return AppState.UnconfiguredRngBio
        return if (appRepository.w()) AppState.Configured else AppState.Logout
    }

    override fun l(): Boolean {
        return eventInteractor.l()
    }

    override fun initEngine(): Completable = withIntegrityRecovery(securityInteractor.l(null)).completableOnIo(schedulers)

    override fun o(userId: String, idp: IdpType): Completable = appRepository.o(userId, idp)

    /**
     * v() runs only when E() is non-null and G() is true. Otherwise the chain completes right
     * after m().
     */
    override fun completeOsslInit(): Completable =
            securityInteractor.m().andThen(
                    appStateRepository.E()?.takeIf { appStateRepository.G() }?.let { idInfo ->
                        securityInteractor.v(idInfo)
                    } ?: Completable.complete()
            )
                    .completableOnIo(schedulers)

    override fun finishRegistration(regCode: String) =
            securityInteractor
                    .h(regCode)
                    .doOnEvent { securityRecorder.L(it != null, it?.message) }
                    .completableOnIo(schedulers)
                    .handleCompletableErrors()

    override fun k() {
        appRepository.G(null)
        appRepository.H(null)
    }

    override fun g(): Completable = securityInteractor.g().completableOnIo(schedulers)

    override fun resetSession() {
        appStateRepository.e("")
        // A null value falls back to an empty string.
        val info = appStateRepository.E() ?: ""
        securityInteractor.A(info)
        appStateRepository.A(null)
    }

    override fun e0(clearSkmTlsCache: Boolean): Completable {
        // fromAction defers the reset until subscription. C() and d() run only when the flag is
        // set, and d() runs only after C() completes.
        return Completable.fromAction { reset2TLS() }
                .andThen(
                        if (clearSkmTlsCache) {
                            securityInteractor.C()
                                    .andThen(Completable.fromAction { skziLibStateHolder.d() })
                        } else {
                            Completable.complete()
                        }
                )
    }

    override fun addCrls(additionalCRLs: AdditionalCRLs): Completable =
            securityInteractor.q(additionalCRLs)

    override fun trustEnvironment(): Completable = withIntegrityRecovery(securityInteractor.p()).completableOnIo(schedulers)

    /**
     * Single.just evaluates eagerly, so each integrityFiles() call makes one map that is reused if the Single
     * is subscribed again. The map passed to l() is read only after l() completes.
     */
    override fun integrityFiles() = Single.just(IntegrityFileMap())
            .flatMap { map -> withIntegrityRecovery(securityInteractor.l(map)).toSingle { map.files } }
            .singleOnIo(schedulers)

    /**
     * f() and then e() run in sequence on the same map, and its files are emitted only if both
     * succeed.
     */
    override fun checkEnvironment() = Single.just(IntegrityFileMap())
            .flatMap { map ->
                withIntegrityRecovery(securityInteractor.f(map).andThen(securityInteractor.e(false, map)))
                        .toSingle { map.files }
            }
            .singleOnIo(schedulers)

    override fun B(): Completable = appRepository.P()

    override fun I(): Completable =
            hashVerifyInteractor.a().completableOnComputation(schedulers)

    /**
     * Some states get one recovery step and are then evaluated again. Other states pass through
     * unchanged.
     */
    override fun loadAppState(): Single<AppState> =
            Single.fromCallable { getAppState() }
                    .flatMap { state ->
                        when (state) {
                            AppState.None,
                            AppState.UnconfiguredRngBio -> Single
                                    .fromCallable {
                                        // The cache and repository are reset before P() runs, and
                                        // getAppState() is then read again so the caller sees the resulting
                                        // state.
                                        clear()
                                        appStateRepository.P()
                                    }
                                    .flatMap { Single.just(getAppState()) }
                            AppState.Blocked -> securityInteractor.x().toSingle { getAppState() }
                            // getAppState() returns BlockedByIntegrity only after N() was non-null.
                            AppState.BlockedByIntegrity -> Single.just(appRepository.N()!!.a())
                                    .map { savedApkVersion ->
                                        if (savedApkVersion.isEmpty() || appVersionManager.c() != savedApkVersion) {
                                            k()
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

    override fun startRegistration(): Single<String> = securityInteractor.B()
            .doOnEvent { _, error -> securityRecorder.x(error != null, error?.message) }
            .singleOnIo(schedulers)
            .handleSingleErrors()

    override fun d0(): Single<Long> = securityInteractor.s()

    override fun setFlag(isActive: Boolean) {
        active = isActive
    }

    override fun setAuthInProgress(isBypassed: Boolean) {
        bypassed = isBypassed
    }

    override fun isAuthInProgress() = bypassed

    override fun F() = active

    /**
     * Unlike loadAppState(), this sets no scheduler, so getAppState() runs on the subscriber's thread. A Blocked state
     * is turned into an error.
     */
    override fun k0(): Single<AppState> =
            Single.fromCallable { getAppState() }
                    .map { appState ->
                        if (appState == AppState.Blocked) {
                            throw BlockedRegistrationIllegalStateException()
                        } else {
                            return@map appState
                        }
                    }


    /**
     * Any state other than Configured, including Logout, becomes NotConfiguredAppException.
     */
    override fun n0(): Single<AppState> =
            Single.fromCallable {
                val appState = getAppState()
                if (appState != AppState.Configured) {
                    throw NotConfiguredAppException()
                }
                appState
            }

    override fun isRegistered() = securityInteractor.n().singleOnIo(schedulers)

    /**
     * This returns the backing set itself, not a copy.
     */
    override fun E(): Set<Any> {
        return entries
    }

    override fun isRngInitialized(): Boolean {
        return securityInteractor.z()
    }

    /**
     * On success both integrity markers are cleared through k(). On failure the error is
     * re-emitted unchanged, but first an IntegrityCheckFailedSkziException records its info along
     * with the current app version plus its H value, while a ChangeCheckSumException records only
     * the H value.
     */
    private fun withIntegrityRecovery(completable: Completable): Completable {
        return completable
                .andThen(Completable.fromAction { k() })
                .onErrorResumeNext { error ->
                    Completable.error {
                        if (error is IntegrityCheckFailedSkziException) {
                            appRepository.G(IntegrityErrorInfo(error.a(), appVersionManager.c()))
                            appRepository.H(error.b())
                        }
                        if (error is ChangeCheckSumException) {
                            appRepository.H(error.b())
                        }
                        error
                    }
                }
    }

    private fun reset2TLS() {
        Timber.d("SSLTEST reset2TLS")
        resetSession()
    }
}
