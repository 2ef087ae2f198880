/*
 * Persistent strings use empty as unset: getPushToken, getUserLogin, getPinHash and
 * getDeviceCertId turn empty into null, and the matching setters turn null back into empty. The
 * pin addition and the instance id are generated on first read and stored, so later reads return
 * the same value. Readiness starts from the stored registration-pending flag and is switched on
 * when the repository's pending stream reports false. Each phone change is pushed to
 * phoneVerifiedSubject and stored, and a cleared phone also clears the push token.
 */
package ru.obretec.ebs.core.base.app

import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.ext.generatePinAddition
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.instance.entity.generateInstanceId
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.security.skzi.api.IntegrityException

/**
 * Passes persistent values through to IAppRepository. The phone-verification request, app version
 * result, quick-layout flag, start-up flag and readiness live only in this instance.
 */
class AppStateRepository(
    private val appRepository: IAppRepository,
    private val skziLibStateHolder: ISkziLibStateHolder
) : IAppStateRepository {

    /**
     * Kotlin runs this block before the property initializers declared below it; afterwards each
     * false from the pending stream sets isReady to true, and a true changes nothing.
     */
    init {
        appRepository.observeRegistrationPending().subscribe {
            handleReadyChange(it)
        }
    }

    private var isRequestPhoneVerificationPending: Boolean = false

    private var appVersionResult: AppVersionResult? = null

    private var isButtonPinQuickLayoutActive: Boolean = false

    private var isStartupPassed: Boolean = false

    /**
     * Held only in memory; clearState leaves it and isReady untouched.
     */
    private var lastBackgroundTime: Long = 0

    private var hasDeepLink: Boolean = false

    /**
     * A PublishSubject replays nothing, so only subscribers present at the time of a setPhone call
     * receive that phone.
     */
    private val phoneVerifiedSubject = PublishSubject.create<String>()

    /**
     * Read once at construction and returned as is by getPhoneVerifiedObservable; it is a
     * different stream from phoneVerifiedSubject.
     */
    private val phoneVerifiedObservable = appRepository.getPhoneVerifiedObservable()

    /**
     * True at construction when no registration is pending.
     */
    private var isReady: Boolean = !appRepository.isRegistrationPending()

    override fun getAppId(): String = appRepository.getAppId()

    override fun setLaunchCount(value: Int) = appRepository.setLaunchCount(value)

    override fun getIdpType(): IdpType = appRepository.getIdpType()

    override fun getLaunchCount(): Int = appRepository.getLaunchCount()

    override fun setInstanceId(value: String) {
        appRepository.setInstanceId(value)
    }

    override fun setPushToken(token: String?) {
        // A null token is stored as an empty string, which getPushToken reads back as null.
        appRepository.setPushToken(token ?: "")
    }

    override fun getSessionExpiry(): Long = appRepository.getSessionExpiry()

    override fun setSessionExpiry(value: Long) {
        appRepository.setSessionExpiry(value)
    }

    override fun isFirstLaunch(): Boolean = appRepository.isFirstLaunch()

    override fun getPushToken(): String? {
        val token = appRepository.getPushToken()
        return if (token.isEmpty()) null else token
    }

    override fun setNotificationsEnabled(value: Boolean) {
        appRepository.setNotificationsEnabled(value)
    }

    override fun isNotificationsEnabled(): Boolean = appRepository.isNotificationsEnabled()

    override fun getInstallTime(): Long = appRepository.getInstallTime()

    override fun setOnboardingShown(value: Boolean) {
        appRepository.setOnboardingShown(value)
    }

    override fun resetPhoneVerificationRequest() {
        isRequestPhoneVerificationPending = false
    }

    override fun getIntegrityDetails(): List<*> = appRepository.getIntegrityDetails()

    override fun setPhone(phone: String?) {
        // Subscribers are notified before the value is stored, and a null phone reaches them as an
        // empty string.
        phoneVerifiedSubject.onNext(phone ?: "")
        appRepository.setPhone(phone ?: "")
        // Null or empty phone both clear the push token.
        if (phone.isNullOrEmpty()) setPushToken(null)
    }

    override fun isBiometryRegistered(): Boolean = appRepository.isBiometryRegistered()

    override fun setAppActive(active: Boolean) {
        appRepository.setAppActive(active)
    }

    override fun setCaptchaDetected(captchaDetected: Boolean) {
        appRepository.setCaptchaDetected(captchaDetected)
    }

    override fun getUserLogin(): String? {
        val login = appRepository.getUserLogin()
        return if (login.isEmpty()) null else login
    }

    override fun isRegistered(): Boolean = appRepository.isRegistered()

    override fun isRegisteredOrPending(): Boolean = isRegistered() || isRegistrationPending()

    override fun isPhoneVerificationRequestPending(): Boolean = isRequestPhoneVerificationPending

    override fun getAppVersionResult(): AppVersionResult? = appVersionResult

    override fun setAppVersionResult(value: AppVersionResult?) {
        appVersionResult = value
    }

    override fun isPinQuickLayoutActive(): Boolean = isButtonPinQuickLayoutActive

    override fun setPinQuickLayoutActive(value: Boolean) {
        isButtonPinQuickLayoutActive = value
    }

    override fun requestPhoneVerification() {
        isRequestPhoneVerificationPending = true
    }

    override fun getPhoneVerifiedSubject(): PublishSubject<String> = phoneVerifiedSubject

    /**
     * An unregistered app is never SKZI-ready, whatever state the library reports.
     */
    override fun isSkziReady(): Boolean =
        isRegistered() && skziLibStateHolder.getState().isReady()

    /**
     * The empty token also zeroes its timestamp through setSessionToken.
     */
    override fun resetSession() {
        setSessionToken("")
        resetPhoneVerificationRequest()
    }

    override fun isAppReady(): Boolean = isReady

    /**
     * A blank token or an expiry of 0 or less means no session; the expiry is not compared with
     * the current time here.
     */
    override fun hasActiveSession(): Boolean =
        getSessionToken().isNotBlank() && getSessionExpiry() > 0

    /**
     * Null when the repository holds no integrity error; otherwise the stored code is mapped to an
     * exception carrying the integrity details.
     */
    override fun getIntegrityException() = appRepository.getIntegrityErrorInfo()?.let {
        IntegrityException.fromCode(it.errorCode).withDetails(getIntegrityDetails())
    }


    /**
     * The flag is the pending state, so false means registration is no longer pending and the app
     * becomes ready; nothing here sets it back to false.
     */
    private fun handleReadyChange(ready: Boolean) {
        if (!ready) {
            setReady(true)
        }
    }

    fun setPin(pinCode: String) {
        appRepository.setPinAddition(pinCode)
    }

    override fun getPinAddition(): String {
        // An empty stored value is replaced by a generated one that is persisted through setPin
        // before being returned.
        var result = appRepository.getPinAddition()
        if(result.isEmpty()) {
            result = generatePinAddition()
            setPin(result)
        }
        return result
    }

    /**
     * An empty stored hash means no PIN and is reported as null, which hasPinCode relies on.
     */
    override fun getPinHash(): String? = appRepository.getPinHash().ifEmpty { null }

    /**
     * null is stored as an empty string, which removes the PIN.
     */
    override fun setPinHash(hash: String?) {
        appRepository.setPinHash(hash ?: "")
    }

    override fun hasPinCode(): Boolean = getPinHash() != null

    override fun setStartupPassed(value: Boolean) {
        isStartupPassed = value
    }

    override fun setSessionToken(token: String) {
        appRepository.setSessionToken(token)
        // A non-empty token is stamped with the current wall-clock millis and an empty one with 0;
        // getLastAuthTime reads this stamp back.
        appRepository.setSessionTokenTimestamp(
            if(token.isNotEmpty())
                System.currentTimeMillis()
            else
                0
        )
    }

    override fun isOnboardingShown(): Boolean = appRepository.isOnboardingShown()

    override fun isPhonePermissionWarningShown(): Boolean = appRepository.isPhonePermissionWarningShown()

    override fun setPhonePermissionWarningShown(value: Boolean) = appRepository.setPhonePermissionWarningShown(value)

    override fun isInstallReferrerChecked(): Boolean = appRepository.isInstallReferrerChecked()

    override fun setInstallReferrerChecked(value: Boolean) = appRepository.setInstallReferrerChecked(value)

    override fun isPersonalDataConfirmed(): Boolean = appRepository.isPersonalDataConfirmed()

    override fun setPersonalDataConfirmed(value: Boolean) = appRepository.setPersonalDataConfirmed(value)

    /**
     * Only flags held in this instance are reset; persisted values, lastBackgroundTime and isReady
     * keep their values.
     */
    override fun clearState() {
        isRequestPhoneVerificationPending = false
        appVersionResult = null
        isButtonPinQuickLayoutActive = false
        isStartupPassed = false
        hasDeepLink = false
    }

    override fun getDeviceId(): String = appRepository.getDeviceId()

    override fun getPhoneVerifiedObservable() = phoneVerifiedObservable

    override fun isDebugMode(): Boolean = appRepository.isDebugMode()

    override fun isRegistrationPending(): Boolean = appRepository.isRegistrationPending()

    override fun getSessionToken(): String = appRepository.getSessionToken()

    /**
     * The auth token and the session token are the same stored value.
     */
    override fun getAuthToken(): String = getSessionToken()

    override fun getLastAuthTime(): Long = appRepository.getSessionTokenTimestamp()

    /**
     * Setting an empty token also zeroes its timestamp.
     */
    override fun clearAuthData() = setSessionToken("")

    override fun getLastBackgroundTime(): Long = lastBackgroundTime

    override fun setLastBackgroundTime(time: Long) {
        lastBackgroundTime = time
    }

    override fun setHasDeepLink(value: Boolean) {
        hasDeepLink = value
    }

    override fun isTermsAccepted(): Boolean = appRepository.isTermsAccepted()

    override fun getInstanceId(): String {
        // Same generate-and-store pattern as getPinAddition.
        var result = appRepository.getInstanceId()
        if(result.isEmpty()) {
            result = generateInstanceId()
            setInstanceId(result)
        }
        return result
    }

    /**
     * Public, so readiness can also be set from outside the pending-stream subscription.
     */
    fun setReady(ready: Boolean) {
        isReady = ready
    }

    override fun getUserId(): String = appRepository.getUserId()

    override fun getSessionId(): String = appRepository.getSessionId()

    override fun getDeviceCertId(): String? = appRepository.getDeviceCertId().ifEmpty { null }

    override fun setDeviceCertId(certId: String) = appRepository.setDeviceCertId(certId)

    /**
     * The first authorization is the one that registers the app.
     */
    override fun isPrimaryAuth(): Boolean = !isRegistered()

    override fun isPrimaryUrlEnabled(): Boolean = appRepository.isPrimaryUrlEnabled()

    override fun observeStateChanges() = appRepository.observeChanges()
}
