package ru.obretec.mobile.ebs.model.interactor.dev

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.dev.AuthState
import ru.obretec.mobile.ebs.model.entity.dev.CodeState
import ru.obretec.mobile.ebs.model.entity.dev.LifeTimeState
import ru.obretec.mobile.ebs.model.entity.dev.MpState
import ru.obretec.mobile.ebs.model.entity.dev.PassportScanState
import ru.obretec.mobile.ebs.model.entity.dev.SkziState

/**
 * Setters return Completable and queries return Single<*>, so callers get no element type and must
 * know what each emits. invalidateCache and releaseResources return Unit instead of an Rx type.
 */
interface IDevInteractor {

    val isDebugMode: Boolean

    val isMockEnabled: Boolean

    val isOfflineMode: Boolean

    fun setOfflineMode(enabled: Boolean): Completable

    fun setDebugMode(enabled: Boolean): Completable

    fun setDevMenuVisible(enabled: Boolean): Completable

    fun setNetworkMocking(enabled: Boolean): Completable

    fun setServerUrl(url: String): Completable

    fun setApiKey(key: String): Completable

    fun setVerboseLogging(enabled: Boolean): Completable

    fun clearCache(): Completable

    fun logout(): Completable

    fun restartApp(): Completable

    /**
     * An overriding implementation inherits this default of false and cannot declare its own
     * default.
     */
    fun getUserInfoState(reload: Boolean = false): Single<*>

    fun loadProfile(): Single<*>

    fun getCachedProfile(): Single<*>

    fun invalidateCache()

    fun saveProfile(profile: Profile, overwrite: Boolean): Single<*>

    fun getUserAgreements(): Single<*>

    fun getAppConfig(): Single<*>

    fun releaseResources()

    fun getServerSettings(): Single<*>

    fun getNetworkState(): Single<*>

    fun getLogFiles(): Single<*>

    fun getSessionInfo(): Single<*>
    fun getDeviceInfo(): Single<*>
    fun getAppVersion(): Single<*>
    fun getFeatureFlags(): Single<*>
    fun setAutoUpdate(enabled: Boolean): Completable
    fun setTestMode(enabled: Boolean): Completable
    fun syncData(): Completable
    fun resetState(): Completable
    fun setNotificationsEnabled(enabled: Boolean): Completable
    fun setCacheLifetime(lifetimeMs: Long): Completable
    fun setRequestTimeout(timeoutMs: Long): Completable


    fun setAnalyticsEnabled(enabled: Boolean): Completable
    fun setShowDebugPanel(enabled: Boolean): Completable
    fun getBuildInfo(): Single<*>
    fun getEnvironment(): Single<*>
    fun getDebugInfo(): Single<*>
    fun setStrictMode(enabled: Boolean): Completable
    fun setLastSyncTime(timestamp: Long): Completable
    fun setPollingInterval(intervalMs: Long): Completable
    fun clearSession(): Completable

    fun sendLogs(): Completable


    fun clearUserData(): Completable
    fun resetDatabase(): Completable
    fun updateRegistrationStatus(status: RegistrationStatus): Single<*>
    fun reloadConfig(): Completable

    fun setLoggingEnabled(enabled: Boolean): Completable

    fun saveRegistrationStatus(status: RegistrationStatus, overwrite: Boolean): Single<*>

    fun getAuthState(): Single<AuthState>

    fun setAuthDelegateEnabled(isEnabled: Boolean): Completable

    fun isExternalStorageFileSavingEnabled(): Boolean

    fun setExternalStorageFileSavingEnabled(isEnabled: Boolean): Completable

    fun isBioSampleFileCopyingEnabled(): Boolean

    fun setBioSampleFileCopyingEnabled(isEnabled: Boolean): Completable

    fun getLifeTimeState(): Single<LifeTimeState>

    fun setPinCodeLifetime(millis: Long): Completable

    fun resetPinCodeLifetime(): Completable

    fun setVerificationInterruptedTimeout(millis: Long): Completable

    fun resetVerificationInterruptedTimeout(): Completable

    fun getMpState(): Single<MpState>

    fun setRootCheckDisabled(isDisabled: Boolean): Completable

    fun clearStoriesCache(): Completable

    fun clearMapCache(): Completable

    fun clearUserCache(): Completable

    /**
     * Drops every value set in the developer screens.
     */
    fun resetDevSettings(): Completable

    fun getPassportScanState(): Single<PassportScanState>

    fun setPassportScanDebugInfoShown(isShown: Boolean): Completable

    fun getCodeState(): Single<CodeState>

    fun setBkkPhotoCode(code: Long): Completable

    fun resetBkkPhotoCode(): Completable

    fun setBkkAudioCode(code: Long): Completable

    fun resetBkkAudioCode(): Completable

    fun setBioRegistrationCode(code: String): Completable

    fun resetBioRegistrationCode(): Completable

    fun setSelfRegApiUrl(url: String): Completable

    fun resetSelfRegApiUrl(): Completable

    fun setNfcMockEnabled(isEnabled: Boolean): Completable

    fun setPassportMockEnabled(isEnabled: Boolean): Completable

    fun isBkkPhotoSessionErrorEnabled(): Boolean

    fun setBkkPhotoSessionErrorEnabled(isEnabled: Boolean): Completable

    fun isBkkPhotoCopyEnabled(): Boolean

    fun setBkkPhotoCopyEnabled(isEnabled: Boolean): Completable

    fun getSkziState(): Single<SkziState>

    fun deleteUserId(): Completable

    fun clearAllSystemCache(): Completable

    fun setRngbioEnabled(isEnabled: Boolean): Completable

    fun setErrorCrlLoadEnabled(isEnabled: Boolean): Completable

    fun setErrorCrlCheckExpired(isExpired: Boolean): Completable

    fun causeSkziIntegrityError(): Completable

    fun setSkziIntegrityErrorOnInit(isEnabled: Boolean): Completable

    fun changeEnvChecksum(): Completable

    fun clearIntegrityError(): Completable
}
