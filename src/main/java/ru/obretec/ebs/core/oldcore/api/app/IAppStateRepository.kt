package ru.obretec.ebs.core.oldcore.api.app

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The state of the app and of its user: stored values passed through to the app repository,
 * and the values that live only as long as the process.
 */
interface IAppStateRepository {

    fun getAppId(): String

    fun setLaunchCount(value: Int)

    fun getLaunchCount(): Int

    fun getIdpType(): IdpType

    fun getInstanceId(): String

    fun setInstanceId(value: String)

    fun getPushToken(): String?

    fun setPushToken(token: String?)

    fun getSessionExpiry(): Long

    fun setSessionExpiry(value: Long)

    fun isFirstLaunch(): Boolean

    fun isNotificationsEnabled(): Boolean

    fun setNotificationsEnabled(value: Boolean)

    fun getInstallTime(): Long

    fun isOnboardingShown(): Boolean

    fun setOnboardingShown(value: Boolean)

    fun resetPhoneVerificationRequest()

    fun requestPhoneVerification()

    fun isPhoneVerificationRequestPending(): Boolean

    fun getIntegrityDetails(): List<*>

    fun getIntegrityException(): Exception?

    fun setPhone(phone: String?)

    fun getPhoneVerifiedSubject(): PublishSubject<String>

    fun getPhoneVerifiedObservable(): Observable<String>

    fun isBiometryRegistered(): Boolean

    fun setAppActive(active: Boolean)

    fun setCaptchaDetected(captchaDetected: Boolean)

    fun getUserLogin(): String?

    fun isRegistered(): Boolean

    fun isRegisteredOrPending(): Boolean

    fun isRegistrationPending(): Boolean

    fun getAppVersionResult(): AppVersionResult?

    fun setAppVersionResult(value: AppVersionResult?)

    fun isPinQuickLayoutActive(): Boolean

    fun setPinQuickLayoutActive(value: Boolean)

    fun getPinAddition(): String

    /** The hash of the user's PIN, or null when none is set. */
    fun getPinHash(): String?

    fun setPinHash(hash: String?)

    fun hasPinCode(): Boolean

    /** Marks that this run got past the start-up screens. */
    fun setStartupPassed(value: Boolean)

    fun isSkziReady(): Boolean

    fun isAppReady(): Boolean

    fun getSessionToken(): String

    fun setSessionToken(token: String)

    fun hasActiveSession(): Boolean

    fun resetSession()

    fun getDeviceId(): String

    fun isDebugMode(): Boolean

    fun isTermsAccepted(): Boolean

    fun getUserId(): String

    fun getSessionId(): String

    fun getDeviceCertId(): String?

    fun isPrimaryAuth(): Boolean

    fun isPrimaryUrlEnabled(): Boolean

    /**
     * Emits the name of each stored value that changes.
     */
    fun observeStateChanges(): Observable<String>
}
