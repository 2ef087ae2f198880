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

    /** The warning about the phone-state permission is shown once per installation. */
    fun isPhonePermissionWarningShown(): Boolean

    fun setPhonePermissionWarningShown(value: Boolean)

    /** Whether the install referrer was asked for once already. */
    fun isInstallReferrerChecked(): Boolean

    fun setInstallReferrerChecked(value: Boolean)

    /** Whether the user gave the consent to the processing of the personal data. */
    fun isPersonalDataConfirmed(): Boolean

    fun setPersonalDataConfirmed(value: Boolean)

    /** Forgets the state kept for this run of the app (startup, deep link, update, pending requests). */
    fun clearState()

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

    /** The token of the last authorization (the session token). */
    fun getAuthToken(): String

    /** When the session token was set, epoch millis; 0 when there is none. */
    fun getLastAuthTime(): Long

    /** Clears the session token and its time. */
    fun clearAuthData()

    /** When the app last went to the background, epoch millis; 0 before the first time. */
    fun getLastBackgroundTime(): Long

    fun setLastBackgroundTime(time: Long)

    /** Marks whether the app was opened by a deep link. */
    fun setHasDeepLink(value: Boolean)

    fun resetSession()

    fun getDeviceId(): String

    fun isDebugMode(): Boolean

    fun isTermsAccepted(): Boolean

    fun getUserId(): String

    fun getSessionId(): String

    fun getDeviceCertId(): String?

    /** Stores the id of the user's certificate, which the GOST channel presents once logged in. */
    fun setDeviceCertId(certId: String)

    fun isPrimaryAuth(): Boolean

    fun isPrimaryUrlEnabled(): Boolean

    /**
     * Emits the name of each stored value that changes.
     */
    fun observeStateChanges(): Observable<String>
}
