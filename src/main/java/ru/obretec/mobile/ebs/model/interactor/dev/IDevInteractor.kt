package ru.obretec.mobile.ebs.model.interactor.dev

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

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


}
