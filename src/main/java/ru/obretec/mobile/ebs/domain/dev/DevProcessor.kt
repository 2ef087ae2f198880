/*
 * Dev-mode overrides for the app's processing hooks, each backed by a key with the intgostenv.
 * prefix in the lazily obtained IKeyStorage. Setters write one value and commit at once. Getters
 * read it back with a fallback default, often the base class's own value, so an unset key behaves
 * like BaseDevProcessor. The process* hooks take a real result or error from the caller. They
 * either pass it through or swap in a stored profile, a stored registration status, a forced
 * failure or a canned response built from the stored quality or self-reg code.
 */
package ru.obretec.mobile.ebs.domain.dev

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDateTime
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import ru.obretec.ebs.common.ext.base.DateTimeExtension
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.oldcore.api.dev.DevProcessorParams
import ru.obretec.ebs.core.oldcore.api.person.data.serialization.getProfile
import ru.obretec.ebs.core.oldcore.api.person.data.serialization.hasProfile
import ru.obretec.ebs.core.oldcore.api.person.data.serialization.putProfile
import ru.obretec.ebs.core.oldcore.api.person.data.serialization.removeProfile
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.data.serialization.getRegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.data.serialization.hasRegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.data.serialization.putRegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.data.serialization.removeRegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.security.skzi.api.IntegrityException
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.PassportCollectingItem
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBioException
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportData
import ru.obretec.mobile.ebs.ext.showShortToast
import timber.log.Timber

/**
 * keyStorage is a dagger.Lazy, so the storage is created on the first get() and reused after that.
 * Every member calls get() itself instead of holding the instance.
 */
class DevProcessor(
    private val gson: Gson,
    private val keyStorage: dagger.Lazy<@JvmSuppressWildcards IKeyStorage>,
    override val params: DevProcessorParams,
    private val context: Context,
) : BaseDevProcessor(params) {
    /**
     * The session lifetime is in milliseconds and falls back to the base value while the key is
     * unset.
     */
    override fun getSessionLifetime(): Long = keyStorage.get().getLong("intgostenv.PinLifeTimeMillis", super.getSessionLifetime())

    override fun setSessionLifetime(millis: Long) {
        // A negative value stores the base default instead, so -1 resets to the base lifetime. 0
        // is stored unchanged.
        keyStorage.get().putLong("intgostenv.PinLifeTimeMillis", if (millis < 0) super.getSessionLifetime() else millis).commit()
    }

    // 999 — подмена кода ответа не задана
    override fun getVoiceQualityCode(): Long = keyStorage.get().getLong("intgostenv.BkkAudioCode", 999L)

    override fun setEventLifetimeMillis(millis: Long) {
        // Same reset rule as setSessionLifetime: negative input is replaced with the base event
        // lifetime before it is stored.
        keyStorage.get().putLong("intgostenv.VerificationInterrupted", if (millis < 0) super.eventLifetimeMillis() else millis).commit()
    }

    override fun eventLifetimeMillis(): Long = keyStorage.get().getLong("intgostenv.VerificationInterrupted", super.eventLifetimeMillis())

    override fun setVoiceQualityCode(millis: Long) {
        // The code is stored without checks. Writing 999 switches substitution off again, see
        // processVoiceQualityResponse.
        keyStorage.get().putLong("intgostenv.BkkAudioCode", millis).commit()
    }

    // 999 — подмена кода ответа не задана
    override fun getPhotoQualityCode(): Long = keyStorage.get().getLong("intgostenv.BkkPhotoCode", 999L)

    override fun setPhotoQualityCode(millis: Long) {
        // Stored without checks. Writing 999 switches off substitution in
        // processPhotoQualityResponse and processPhotoQualityError.
        keyStorage.get().putLong("intgostenv.BkkPhotoCode", millis).commit()
    }

    override fun isRngCheckFailureForced(): Boolean = keyStorage.get().getBoolean("intgostenv.RngThrowCheckException", super.isCrlLoadFailureForced())

    override fun setRngCheckFailureForced(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.RngThrowCheckException", enabled).commit()
    }

    override fun isUseExternalStorage(): Boolean = keyStorage.get().getBoolean("intgostenv.configurator..IsUseExternalStorage", super.isUseExternalStorage())

    override fun setUseExternalStorage(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.configurator..IsUseExternalStorage", enabled).commit()
    }

    override fun isCrlLoadFailureForced(): Boolean = keyStorage.get().getBoolean("intgostenv.CrlThrowLoadException", super.isCrlLoadFailureForced())

    override fun setCrlLoadFailureForced(blocked: Boolean) {
        keyStorage.get().putBoolean("intgostenv.CrlThrowLoadException", blocked).commit()
    }

    override fun isCrlExpiryChecked(): Boolean = keyStorage.get().getBoolean("intgostenv.crlIsCheckExpired", super.isCrlExpiryChecked())

    override fun setCrlExpiryChecked(required: Boolean) {
        keyStorage.get().putBoolean("intgostenv.crlIsCheckExpired", required).commit()
    }

    /**
     * The default is a fixed false, not a base-class value.
     */
    override fun isRootCheckDisabled(): Boolean = keyStorage.get().getBoolean("intgostenv.rootCheckDisabled", false)

    override fun setRootCheckDisabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.rootCheckDisabled", enabled).commit()
    }

    /**
     * Not stored: dev mode follows params.isMockAllowed() only.
     */
    override fun isDevMode(): Boolean = params.isMockAllowed()

    /**
     * The !! depends on getString returning the given non-null default for a missing key. A null
     * result throws NullPointerException.
     */
    override fun getSelfRegApiUrl(): String = keyStorage.get().getString("intgostenv.selfRegApiUrl", super.getSelfRegApiUrl())!!

    override fun setSelfRegApiUrl(value: String) {
        keyStorage.get().putString("intgostenv.selfRegApiUrl", value).commit()
    }

    /**
     * A missing key reads as an empty string, which processBioResponse and processBioError treat
     * as no code set.
     */
    override fun getSelfRegCode(): String = keyStorage.get().getString("intgostenv.SelfRegCode").orEmpty()

    override fun setSelfRegCode(value: String) {
        keyStorage.get().putString("intgostenv.SelfRegCode", value).commit()
    }

    override fun isSkziIntegrityFailureForced(): Boolean = keyStorage.get().getBoolean("intgostenv.ThrowSkziIntegrityException", false)

    override fun setSkziIntegrityFailureForced(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.ThrowSkziIntegrityException", enabled).commit()
    }

    override fun setAuthDelegateEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.AuthDelegateEnabled", enabled).commit()
    }

    /**
     * Unlike most flags here, this one defaults to true when never written.
     */
    override fun isAuthDelegateEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.AuthDelegateEnabled", true)

    override fun isAppIntegrityCheckEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.verifyAppIntegrity", true)

    /**
     * Checks whether an override profile for idp is stored under the shared user-info key.
     */
    override fun hasProfile(idp: IdpType): Boolean = keyStorage.get().hasProfile("intgostenv.UserInfoPerson", idp)

    override fun setCopySelfRegPhotoToShared(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.CopySelfRegPhotoToShared", enabled).commit()
    }

    override fun isCopySelfRegPhotoToShared(): Boolean = keyStorage.get().getBoolean("intgostenv.CopySelfRegPhotoToShared", false)

    override val isDebugInfoEnabled: Boolean get() = keyStorage.get().getBoolean("intgostenv.IsShowPassportScanDebugInfo", false)

    override fun setDebugInfoEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.IsShowPassportScanDebugInfo", enabled).commit()
    }

    /**
     * When unset, the value falls back to the base class's isUsePassportMocks(), not to the stored
     * passport-mock flag.
     */
    override val isNfcEmulationEnabled: Boolean get() = keyStorage.get().getBoolean("intgostenv.isUseNfcMockForSelfReg", super.isUsePassportMocks())

    override fun setNfcEmulationEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.isUseNfcMockForSelfReg", enabled).commit()
    }

    override fun isUsePassportMocks(): Boolean = keyStorage.get().getBoolean("intgostenv.isUsePassportMockForSelfReg", super.isUsePassportMocks())

    override fun setUsePassportMocks(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.isUsePassportMockForSelfReg", enabled).commit()
    }

    /**
     * True only while setRegistrationStatus has stored a non-null status.
     */
    override fun isRegistrationStatusSet(): Boolean = keyStorage.get().hasRegistrationStatus("intgostenv.UserInfoRegistrationStatus")

    override fun isBioSampleCopyingEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.IsBioSampleFileCopyingEnabled", false)

    override fun setBioSampleCopyingEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.IsBioSampleFileCopyingEnabled", enabled).commit()
    }

    override fun processPhoto(path: String): Completable =
        Completable.fromAction {
            // The copy runs only on subscription and only while the share flag is on. The
            // timestamp suffix gives photos saved at different times different names.
            if (isCopySelfRegPhotoToShared()) {
                val date = LocalDateTime.now().format(DateTimeExtension.fileNameFormatter())
                context.saveFileToDownloads(path, "selfreg_$date")
            }
        }.onErrorComplete { error ->
            Timber.d(error)
            // Every failure, such as FileNotFoundException from saveFileToDownloads, is logged and
            // shown as a toast.
            context.showShortToast("Не удалось сохранить фото в Download")
            // Returning true marks the error as handled, so the Completable completes and the
            // photo flow carries on.
            true
        }

    override fun isThrowPhotoSessionException(): Boolean =
        keyStorage.get().getBoolean("intgostenv.ThrowPhotoSessionException", false)

    override fun setThrowPhotoSessionException(isThrowPhotoSessionException: Boolean) {
        keyStorage.get().putBoolean(
            "intgostenv.ThrowPhotoSessionException",
            isThrowPhotoSessionException
        ).commit()
    }

    /**
     * Возвращает false, если включено исключение проверки ГСЧ, иначе [real]
     */
    override fun processRngInitialized(real: Boolean): Boolean {
        return if (isRngCheckFailureForced()) false else real
    }

    override fun saveProfile(value: Profile) {
        // Stores the profile with gson under the key that hasProfile, processProfiles and
        // removeProfile also use.
        keyStorage.get().putProfile(gson, "intgostenv.UserInfoPerson", value).commit()
    }

    override fun processProfiles(value: List<Profile>): List<Profile> {
        // A real profile is replaced by the stored one for the same idp and userId when an
        // override exists for its idp. Other profiles pass through, and the list keeps its size
        // and order.
        return value.map { profile ->
            val storage = keyStorage.get()
            if (hasProfile(profile.idp)) {
                val externalProfile = storage.getProfile(gson, "intgostenv.UserInfoPerson", profile.idp, profile.userId)
                externalProfile
            } else {
                profile
            }
        }
    }

    override fun removeProfile(idp: IdpType) {
        keyStorage.get().removeProfile("intgostenv.UserInfoPerson", idp).commit()
    }

    /**
     * null clears the override, so processRegistrationStatus falls back to the base logic. One
     * commit covers both branches.
     */
    override fun setRegistrationStatus(real: RegistrationStatus?) {
        val storage = keyStorage.get()
        if (real != null) {
            storage.putRegistrationStatus(gson, "intgostenv.UserInfoRegistrationStatus", real)
        } else {
            storage.removeRegistrationStatus("intgostenv.UserInfoRegistrationStatus")
        }
        storage.commit()
    }

    override fun modelsPath(default: String): String {
        // One-shot switch: the flag is cleared before the empty path is returned. Only this call
        // sees it, and later calls go back to super.
        return if (isThrowPhotoSessionException()) {
            setThrowPhotoSessionException(false)
            ""
        } else {
            super.modelsPath(default)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> processVoiceQualityResponse(real: T): Single<T> {
        val value = getVoiceQualityCode()
        // The code is substituted only for SelfRegCheckQualityResponse; any other type passes
        // through. Example: a stored 404 gives an HttpException with status 404, while a stored
        // 200 gives a copy of real with code 200.
        return if (value == 999L || real !is SelfRegCheckQualityResponse) {
            Single.just(real)
        } else {
            // Codes outside 400..526 make httpErrorSingle return null, so the Long code is written
            // into the copied response.
            httpErrorSingle(value.toInt()) ?: Single.just(real.copy(code = value)) as Single<T>
        }
    }

    // Для кодов 400..526 отдаёт HTTP-ошибку с тестовым телом
    private fun <T> httpErrorSingle(httpCode: Int): Single<T>? = if (httpCode in 400..526) {
        // Response.error pairs the status with the fixed body, and HttpException carries both to
        // the subscriber's onError.
        Single.error(
            HttpException(
                Response.error<Any>(
                    httpCode,
                    "\"error_code\":\"JWT-002003\",\"error_message\":\"Критичная ошибка системы.\"".toResponseBody("application/json".toMediaTypeOrNull())
                )
            )
        )
    } else null

    @Suppress("UNCHECKED_CAST")
    override fun <T> processPhotoQualityResponse(`object`: T): Single<T> {
        val value = getPhotoQualityCode()
        return if (value == 999L || `object` !is SelfRegCheckQualityResponse) {
            Single.just(`object`)
        } else {
            // Same rule as processVoiceQualityResponse, but driven by the photo code.
            httpErrorSingle(value.toInt()) ?: Single.just(`object`.copy(code = value)) as Single<T>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> processBioResponse(`object`: T): Single<T> {
        val value = getSelfRegCode()
        // An empty code or another response type passes through unchanged.
        return if (value.isEmpty() || `object` !is SelfRegBioResponse) {
            Single.just(`object`)
        } else {
            // MREC-0001 and MREG-0001 are copied into the response. Any other non-empty code
            // raises SelfRegBioException with BioType.UNKNOWN. That exception is thrown from this
            // call itself, not emitted through a Single.
            if (value !in arrayOf("MREC-0001", "MREG-0001")) {
                throw SelfRegBioException(
                    EbsException(null, value, "Test error code"),
                    BioType.UNKNOWN,
                )
            } else {
                Single.just(`object`.copy(code = value)) as Single<T>
            }
        }
    }

    override fun <T> processCrl(value: Optional<T>): Optional<T> {
        // A forced CRL load failure drops any loaded value, so callers get an empty Optional as if
        // loading had failed.
        if (isCrlLoadFailureForced()) {
            return Optional.empty()
        }
        return value
    }

    override fun checkSkziIntegrity(): Completable {
        if (isSkziIntegrityFailureForced()) {
            // The forced IntegrityException replaces the base integrity check completely; super is
            // not called.
            return Completable.error(IntegrityException.fromCode(2))
        }
        return super.checkSkziIntegrity()
    }

    override fun processRegistrationStatus(value: RegistrationStatus): RegistrationStatus {
        val storage = keyStorage.get()
        // isRegistrationStatusSet is true only while a status is stored, so the stored status replaces value.
        return if (isRegistrationStatusSet()) {
            storage.getRegistrationStatus(gson, "intgostenv.UserInfoRegistrationStatus")
        } else {
            super.processRegistrationStatus(value)
        }
    }

    /**
     * Fixed passport data: an empty first field and four data groups with fixed encoded contents,
     * returned without reading any real document.
     */
    override fun getPassportData(): Any = PassportData(
        "",
        listOf(
            PassportCollectingItem("DG1", "WzIsIDMsIDM0LCA4LCA5LCAxLCAzLCA2LCAxLCAxLCA2LCAxLCAxNCwgMSwgMV0="),
            PassportCollectingItem("DG2", "WzFd"),
            PassportCollectingItem("EF_COM", "WzFd"),
            PassportCollectingItem("EF_SOD", "WzFd"),
        )
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T> processPhotoQualityError(error: Throwable): Single<T> {
        val photoCode = getPhotoQualityCode()
        // Unlike processPhotoQualityResponse, there is no real response to copy here. A new
        // SelfRegCheckQualityResponse is built from the code. With 999, the original error goes to
        // the base handling unchanged.
        return if (photoCode == 999L) {
            super.processPhotoQualityError(error)
        } else {
            httpErrorSingle(photoCode.toInt()) ?: Single.just(SelfRegCheckQualityResponse(photoCode)) as Single<T>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> processVoiceQualityError(error: Throwable): Single<T> {
        // Same rule as processPhotoQualityError, driven by the voice code. httpCode is only an
        // HTTP status when it falls in 400..526.
        val httpCode = getVoiceQualityCode()
        return if (httpCode == 999L) {
            super.processVoiceQualityError(error)
        } else {
            httpErrorSingle(httpCode.toInt()) ?: Single.just(SelfRegCheckQualityResponse(httpCode)) as Single<T>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> processBioError(error: Throwable): Single<T> {
        val processData = getSelfRegCode()
        // Any non-empty code turns the error into a successful SelfRegBioResponse, including codes
        // that processBioResponse would reject.
        return if (processData.isEmpty()) super.processBioError(error) else Single.just(SelfRegBioResponse(processData)) as Single<T>
    }

    companion object
}
