package ru.obretec.ebs.core.oldcore.api.dev

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

/**
 * The developer settings: each process- function passes a server answer or error through,
 * or replaces it with the one set in the developer screens. The default bodies are the
 * behaviour without developer settings.
 */
interface IDevProcessor {

    val params: DevProcessorParams

    val isEnabled: Boolean get() = isDevMode()

    val isNfcEmulationEnabled: Boolean

    val isDebugInfoEnabled: Boolean

    fun isDevMode(): Boolean

    fun isRootCheckDisabled(): Boolean

    fun setRootCheckDisabled(disabled: Boolean)

    /** In milliseconds. */
    fun getSessionLifetime(): Long = TimeUnit.MINUTES.toMillis(20)

    fun setSessionLifetime(millis: Long)

    /** How long an interrupted verification is remembered, in milliseconds. */
    fun eventLifetimeMillis(): Long = TimeUnit.MINUTES.toMillis(20)

    fun setEventLifetimeMillis(millis: Long)

    /** The HTTP code to answer the voice quality check with; 999 leaves the real answer. */
    fun getVoiceQualityCode(): Long

    fun setVoiceQualityCode(code: Long)

    /** The HTTP code to answer the photo quality check with; 999 leaves the real answer. */
    fun getPhotoQualityCode(): Long

    fun setPhotoQualityCode(code: Long)

    fun isRngCheckFailureForced(): Boolean

    fun setRngCheckFailureForced(enabled: Boolean)

    fun isUseExternalStorage(): Boolean = false

    fun setUseExternalStorage(enabled: Boolean)

    fun isCrlLoadFailureForced(): Boolean = false

    fun setCrlLoadFailureForced(enabled: Boolean)

    /** Whether a stored CRL is checked for expiry before it is used. */
    fun isCrlExpiryChecked(): Boolean = true

    fun setCrlExpiryChecked(checked: Boolean)

    /** The self-registration API address set in the developer screens; empty when not set. */
    fun getSelfRegApiUrl(): String = ""

    fun setSelfRegApiUrl(value: String)

    /** The error code to answer the bio registration with; empty leaves the real answer. */
    fun getSelfRegCode(): String

    fun setSelfRegCode(value: String)

    fun isSkziIntegrityFailureForced(): Boolean

    fun setSkziIntegrityFailureForced(enabled: Boolean)

    fun isAuthDelegateEnabled(): Boolean

    fun setAuthDelegateEnabled(enabled: Boolean)

    fun isAppIntegrityCheckEnabled(): Boolean

    fun isCopySelfRegPhotoToShared(): Boolean

    fun setCopySelfRegPhotoToShared(enabled: Boolean)

    fun setDebugInfoEnabled(enabled: Boolean)

    fun setNfcEmulationEnabled(enabled: Boolean)

    fun isUsePassportMocks(): Boolean = false

    fun setUsePassportMocks(enabled: Boolean)

    fun isBioSampleCopyingEnabled(): Boolean

    fun setBioSampleCopyingEnabled(enabled: Boolean)

    fun isThrowPhotoSessionException(): Boolean

    fun setThrowPhotoSessionException(isThrowPhotoSessionException: Boolean)

    /** Whether the profile of [idp] is replaced by the one set in the developer screens. */
    fun hasProfile(idp: IdpType): Boolean

    fun saveProfile(profile: Profile)

    fun removeProfile(idp: IdpType)

    /** [profiles], each replaced by the one set for its identity provider if there is one. */
    fun processProfiles(profiles: List<Profile>): List<Profile>

    fun isRegistrationStatusSet(): Boolean

    /** Null removes the registration status set in the developer screens. */
    fun setRegistrationStatus(status: RegistrationStatus?)

    /** Whether the random number generator counts as initialized, given the [real] answer. */
    fun processRngInitialized(real: Boolean): Boolean

    fun <T> processCrl(value: Optional<T>): Optional<T>

    fun checkSkziIntegrity(): Completable = Completable.complete()

    /** The directory of the photo-quality models under [directory]. */
    fun modelsPath(directory: String): String = directory

    fun processRegistrationStatus(status: RegistrationStatus): RegistrationStatus = status

    fun <T> processPhotoQualityError(error: Throwable): Single<T> = Single.error(error)

    fun <T> processPhotoQualityResponse(response: T): Single<T>

    fun <T> processBioError(error: Throwable): Single<T> = Single.error(error)

    fun <T> processBioResponse(response: T): Single<T>

    fun <T> processVoiceQualityError(error: Throwable): Single<T> = Single.error(error)

    fun <T> processVoiceQualityResponse(response: T): Single<T>

    /** The passport data to send instead of the scanned one, or null. */
    fun getPassportData(): Any?

    /** Keeps a copy of the photo at [path] when the developer settings ask for it. */
    fun processPhoto(path: String): Completable
}

/**
 * Build-time switches of the developer settings.
 */
data class DevProcessorParams(private val mockAllowed: Boolean) {
    fun isMockAllowed(): Boolean = mockAllowed
}
