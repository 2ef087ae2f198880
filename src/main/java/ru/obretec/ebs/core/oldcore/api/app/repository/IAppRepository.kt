/*
 * Declares the app's persisted values, mostly as getter and setter pairs: launch and install data,
 * identity provider, session token and expiry, PIN hash and addition, device certificate,
 * integrity errors and the onboarding and permission flags. Most setters return nothing, but
 * setUser returns a Completable, and registration, phone verification and general changes can also
 * be followed as Rx streams.
 */
package ru.obretec.ebs.core.oldcore.api.app.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ru.obretec.ebs.core.oldcore.api.domain.models.IntegrityErrorInfo
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The app's stored values. Strings that were never stored read as "".
 */
interface IAppRepository {

    fun getAppId(): String

    /**
     * Read together with setLaunchCount, so a caller that counts launches reads the value, changes
     * it and writes it back.
     */
    fun getLaunchCount(): Int

    fun setLaunchCount(value: Int)

    fun isFirstLaunch(): Boolean

    fun getInstallTime(): Long

    /**
     * Never null, unlike the integrity info, so a value comes back even before setIdpType is
     * called.
     */
    fun getIdpType(): IdpType

    fun setIdpType(idpType: IdpType)

    fun isEsiaEnabled(): Boolean

    fun setEsiaEnabled(enabled: Boolean)

    fun getInstanceId(): String

    fun setInstanceId(value: String)

    fun getPushToken(): String

    fun setPushToken(token: String)

    fun getSessionExpiry(): Long

    fun setSessionExpiry(value: Long)

    fun getSessionToken(): String

    fun setSessionToken(token: String)

    /**
     * Written apart from setSessionToken, so both calls are needed to keep the token and its time
     * in step.
     */
    fun setSessionTokenTimestamp(timestamp: Long)

    fun getSessionTokenTimestamp(): Long

    fun isNotificationsEnabled(): Boolean

    fun setNotificationsEnabled(value: Boolean)

    fun isOnboardingShown(): Boolean

    fun setOnboardingShown(value: Boolean)

    fun isPhonePermissionWarningShown(): Boolean

    fun isInstallReferrerChecked(): Boolean

    fun setInstallReferrerChecked(value: Boolean)

    fun isPersonalDataConfirmed(): Boolean

    fun setPersonalDataConfirmed(value: Boolean)

    fun setPhonePermissionWarningShown(value: Boolean)

    /**
     * Null when no failed check is stored; the stored info carries the app version the check
     * failed on.
     */
    fun getIntegrityErrorInfo(): IntegrityErrorInfo?

    fun setIntegrityErrorInfo(info: IntegrityErrorInfo?)

    fun getIntegrityDetails(): List<*>

    /**
     * Takes null while the getter returns a non-null list.
     */
    fun setIntegrityDetails(details: List<*>?)

    fun setPhone(phone: String)

    fun getPhoneVerifiedObservable(): Observable<String>

    fun isBiometryRegistered(): Boolean

    fun setAppActive(active: Boolean)

    fun setCaptchaDetected(captchaDetected: Boolean)

    fun getUserLogin(): String

    /**
     * Written through setUser together with the identity provider, not by a setter of its own.
     */
    fun getUserId(): String

    /** Stores the signed-in user's id and identity provider. */
    fun setUser(userId: String, idp: IdpType): Completable

    fun getDeviceCertId(): String

    fun setDeviceCertId(certId: String)

    fun getSessionId(): String

    fun isRegistered(): Boolean

    fun isRegistrationPending(): Boolean

    /**
     * The stream form of isRegistrationPending, for callers that react when the flag changes.
     */
    fun observeRegistrationPending(): Observable<Boolean>

    fun getPinAddition(): String

    fun setPinAddition(value: String)

    /** The hash of the user's PIN; empty when none is set. */
    fun getPinHash(): String

    fun setPinHash(value: String)

    fun getDeviceId(): String

    fun isDebugMode(): Boolean

    fun isTermsAccepted(): Boolean

    fun isPrimaryUrlEnabled(): Boolean

    fun observeChanges(): Observable<String>

    /** Removes every stored value. */
    fun clear()
}
