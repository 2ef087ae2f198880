package ru.obretec.ebs.core.base.app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.domain.models.IntegrityErrorInfo
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.security.skzi.api.IntegrityFile

/**
 * The user's and the session's values go to [securedKeyStorage], the others to [keyStorage].
 * Every write is committed at once and its key is emitted by [observeChanges].
 */
class AppRepository(
    private val securedKeyStorage: IKeyStorage,
    private val keyStorage: IKeyStorage,
    private val gson: Gson,
) : IAppRepository {

    private val changes = PublishSubject.create<String>()

    private val phoneVerified = PublishSubject.create<String>()

    private val registrationPending = BehaviorSubject.createDefault(keyStorage.getBoolean(REGISTRATION_PENDING, false))

    override fun getAppId(): String = keyStorage.string(APP_ID)

    override fun getLaunchCount(): Int = keyStorage.getInt(LAUNCH_COUNT, 0)

    override fun setLaunchCount(value: Int) = keyStorage.write(LAUNCH_COUNT) { putInt(it, value) }

    override fun isFirstLaunch(): Boolean = getLaunchCount() == 0

    /**
     * The time of the first call, kept from then on.
     */
    override fun getInstallTime(): Long {
        if (!keyStorage.containsKey(INSTALL_TIME)) {
            keyStorage.write(INSTALL_TIME) { putLong(it, System.currentTimeMillis()) }
        }
        return keyStorage.getLong(INSTALL_TIME, 0L)
    }

    override fun getIdpType(): IdpType =
        keyStorage.string(IDP_TYPE).let { name -> IdpType.values().firstOrNull { it.name == name } } ?: IdpType.ESIA

    override fun setIdpType(idpType: IdpType) = keyStorage.write(IDP_TYPE) { putString(it, idpType.name) }

    override fun isEsiaEnabled(): Boolean = keyStorage.getBoolean(ESIA_ENABLED, false)

    override fun setEsiaEnabled(enabled: Boolean) = keyStorage.write(ESIA_ENABLED) { putBoolean(it, enabled) }

    override fun getInstanceId(): String = keyStorage.string(INSTANCE_ID)

    override fun setInstanceId(value: String) = keyStorage.write(INSTANCE_ID) { putString(it, value) }

    override fun getPushToken(): String = securedKeyStorage.string(PUSH_TOKEN)

    override fun setPushToken(token: String) = securedKeyStorage.write(PUSH_TOKEN) { putString(it, token) }

    override fun getSessionExpiry(): Long = securedKeyStorage.getLong(SESSION_EXPIRY, 0L)

    override fun setSessionExpiry(value: Long) = securedKeyStorage.write(SESSION_EXPIRY) { putLong(it, value) }

    override fun getSessionToken(): String = securedKeyStorage.string(SESSION_TOKEN)

    override fun setSessionToken(token: String) = securedKeyStorage.write(SESSION_TOKEN) { putString(it, token) }

    override fun setSessionTokenTimestamp(timestamp: Long) =
        securedKeyStorage.write(SESSION_TOKEN_TIMESTAMP) { putLong(it, timestamp) }

    override fun getSessionTokenTimestamp(): Long = securedKeyStorage.getLong(SESSION_TOKEN_TIMESTAMP, 0L)

    override fun isNotificationsEnabled(): Boolean = keyStorage.getBoolean(NOTIFICATIONS_ENABLED, true)

    override fun setNotificationsEnabled(value: Boolean) = keyStorage.write(NOTIFICATIONS_ENABLED) { putBoolean(it, value) }

    override fun isOnboardingShown(): Boolean = keyStorage.getBoolean(ONBOARDING_SHOWN, false)

    override fun setOnboardingShown(value: Boolean) = keyStorage.write(ONBOARDING_SHOWN) { putBoolean(it, value) }

    override fun isPhonePermissionWarningShown(): Boolean = keyStorage.getBoolean(PHONE_PERMISSION_WARNING_SHOWN, false)

    override fun setPhonePermissionWarningShown(value: Boolean) =
        keyStorage.write(PHONE_PERMISSION_WARNING_SHOWN) { putBoolean(it, value) }

    override fun isInstallReferrerChecked(): Boolean = keyStorage.getBoolean(INSTALL_REFERRER_CHECKED, false)

    override fun setInstallReferrerChecked(value: Boolean) =
        keyStorage.write(INSTALL_REFERRER_CHECKED) { putBoolean(it, value) }

    override fun isPersonalDataConfirmed(): Boolean = securedKeyStorage.getBoolean(PERSONAL_DATA_CONFIRMED, false)

    override fun setPersonalDataConfirmed(value: Boolean) =
        securedKeyStorage.write(PERSONAL_DATA_CONFIRMED) { putBoolean(it, value) }

    override fun getIntegrityErrorInfo(): IntegrityErrorInfo? =
        keyStorage.string(INTEGRITY_ERROR_INFO).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, IntegrityErrorInfo::class.java) }

    override fun setIntegrityErrorInfo(info: IntegrityErrorInfo?) = keyStorage.write(INTEGRITY_ERROR_INFO) {
        if (info == null) remove(it) else putString(it, gson.toJson(info))
    }

    override fun getIntegrityDetails(): List<*> =
        keyStorage.string(INTEGRITY_DETAILS).takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson<List<IntegrityFile>>(it, object : TypeToken<List<IntegrityFile>>() {}.type) }
            .orEmpty()

    override fun setIntegrityDetails(details: List<*>?) = keyStorage.write(INTEGRITY_DETAILS) {
        if (details == null) remove(it) else putString(it, gson.toJson(details))
    }

    /**
     * Subscribers of [getPhoneVerifiedObservable] get the phone once it is stored.
     */
    override fun setPhone(phone: String) {
        securedKeyStorage.write(PHONE) { putString(it, phone) }
        phoneVerified.onNext(phone)
    }

    override fun getPhoneVerifiedObservable(): Observable<String> = phoneVerified

    override fun isBiometryRegistered(): Boolean = keyStorage.getBoolean(BIOMETRY_REGISTERED, false)

    override fun setAppActive(active: Boolean) = keyStorage.write(APP_ACTIVE) { putBoolean(it, active) }

    override fun setCaptchaDetected(captchaDetected: Boolean) =
        keyStorage.write(CAPTCHA_DETECTED) { putBoolean(it, captchaDetected) }

    override fun getUserLogin(): String = securedKeyStorage.string(USER_LOGIN)

    override fun getUserId(): String = securedKeyStorage.string(USER_ID)

    override fun setUser(userId: String, idp: IdpType): Completable = Completable.fromAction {
        securedKeyStorage.write(USER_ID) { putString(it, userId) }
        setIdpType(idp)
    }

    override fun getDeviceCertId(): String = securedKeyStorage.string(DEVICE_CERT_ID)

    override fun setDeviceCertId(certId: String) = securedKeyStorage.write(DEVICE_CERT_ID) { putString(it, certId) }

    override fun getSessionId(): String = securedKeyStorage.string(SESSION_ID)

    /** A user is registered once their id is stored. */
    override fun isRegistered(): Boolean = getUserId().isNotEmpty()

    override fun isRegistrationPending(): Boolean = registrationPending.value ?: false

    override fun observeRegistrationPending(): Observable<Boolean> = registrationPending

    override fun getPinAddition(): String = securedKeyStorage.string(PIN_ADDITION)

    override fun setPinAddition(value: String) = securedKeyStorage.write(PIN_ADDITION) { putString(it, value) }

    override fun getPinHash(): String = securedKeyStorage.string(PIN_HASH)

    override fun setPinHash(value: String) = securedKeyStorage.write(PIN_HASH) { putString(it, value) }

    override fun getDeviceId(): String = keyStorage.string(DEVICE_ID)

    override fun isDebugMode(): Boolean = keyStorage.getBoolean(DEBUG_MODE, false)

    override fun isTermsAccepted(): Boolean = keyStorage.getBoolean(TERMS_ACCEPTED, false)

    override fun isPrimaryUrlEnabled(): Boolean = keyStorage.getBoolean(PRIMARY_URL_ENABLED, true)

    override fun observeChanges(): Observable<String> = changes

    override fun clear() {
        securedKeyStorage.clearAll().commit()
        keyStorage.clearAll().commit()
        registrationPending.onNext(false)
        changes.onNext(ALL)
    }

    private fun IKeyStorage.string(key: String): String = getString(key, "").orEmpty()

    private fun IKeyStorage.write(key: String, edit: IKeyStorage.(String) -> IKeyStorage) {
        edit(key).commit()
        changes.onNext(key)
    }

    private companion object {
        const val ALL = "all"
        const val APP_ID = "app_id"
        const val LAUNCH_COUNT = "launch_count"
        const val INSTALL_TIME = "install_time"
        const val IDP_TYPE = "idp_type"
        const val ESIA_ENABLED = "esia_enabled"
        const val INSTANCE_ID = "instance_id"
        const val PUSH_TOKEN = "push_token"
        const val SESSION_EXPIRY = "session_expiry"
        const val SESSION_TOKEN = "session_token"
        const val SESSION_TOKEN_TIMESTAMP = "session_token_timestamp"
        const val NOTIFICATIONS_ENABLED = "notifications_enabled"
        const val ONBOARDING_SHOWN = "onboarding_shown"
        const val PHONE_PERMISSION_WARNING_SHOWN = "phone_permission_warning_shown"
        const val INSTALL_REFERRER_CHECKED = "install_referrer_checked"
        const val PERSONAL_DATA_CONFIRMED = "personal_data_confirmed"
        const val INTEGRITY_ERROR_INFO = "integrity_error_info"
        const val INTEGRITY_DETAILS = "integrity_details"
        const val PHONE = "phone"
        const val BIOMETRY_REGISTERED = "biometry_registered"
        const val APP_ACTIVE = "app_active"
        const val CAPTCHA_DETECTED = "captcha_detected"
        const val USER_LOGIN = "user_login"
        const val USER_ID = "user_id"
        const val DEVICE_CERT_ID = "device_cert_id"
        const val SESSION_ID = "session_id"
        const val REGISTRATION_PENDING = "registration_pending"
        const val PIN_ADDITION = "pin_addition"
        const val PIN_HASH = "pin_hash"
        const val DEVICE_ID = "device_id"
        const val DEBUG_MODE = "debug_mode"
        const val TERMS_ACCEPTED = "terms_accepted"
        const val PRIMARY_URL_ENABLED = "primary_url_enabled"
    }
}
