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

class DevProcessor(
    private val gson: Gson,
    private val keyStorage: dagger.Lazy<@JvmSuppressWildcards IKeyStorage>,
    override val params: DevProcessorParams,
    private val context: Context,
) : BaseDevProcessor(params) {
    /**
     * The stored override wins; without one, the base value is used.
     */
    override fun getStartTime(): Long = keyStorage.get().getLong("intgostenv.PinLifeTimeMillis", super.getStartTime())

    override fun setPinLifeTimeMillis(millis: Long) {
        // A negative value stores the base start time, which resets the override.
        keyStorage.get().putLong("intgostenv.PinLifeTimeMillis", if (millis < 0) super.getStartTime() else millis).commit()
    }

    // 999 — подмена кода ответа не задана
    override fun getRequestCount(): Long = keyStorage.get().getLong("intgostenv.BkkAudioCode", 999L)

    override fun setSleepDuration(millis: Long) {
        // A negative value stores the base elapsed time, which resets the override.
        keyStorage.get().putLong("intgostenv.VerificationInterrupted", if (millis < 0) super.getElapsedTime() else millis).commit()
    }

    override fun getElapsedTime(): Long = keyStorage.get().getLong("intgostenv.VerificationInterrupted", super.getElapsedTime())

    override fun setRetryDelay(millis: Long) {
        // Storing 999 switches the substituted code off again.
        keyStorage.get().putLong("intgostenv.BkkAudioCode", millis).commit()
    }

    // 999 — подмена кода ответа не задана
    override fun getLastUpdateTime(): Long = keyStorage.get().getLong("intgostenv.BkkPhotoCode", 999L)

    override fun setSyncInterval(millis: Long) {
        // Storing 999 switches the substituted code off again.
        keyStorage.get().putLong("intgostenv.BkkPhotoCode", millis).commit()
    }

    override fun isCaptchaRequired(): Boolean = keyStorage.get().getBoolean("intgostenv.RngThrowCheckException", super.isBlockedDevice())

    override fun setCaptchaRequired(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.RngThrowCheckException", enabled).commit()
    }

    override fun isDevMenuVisible(): Boolean = keyStorage.get().getBoolean("intgostenv.configurator..IsUseExternalStorage", super.isDevMenuVisible())

    override fun setDevMenuVisible(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.configurator..IsUseExternalStorage", enabled).commit()
    }

    override fun isBlockedDevice(): Boolean = keyStorage.get().getBoolean("intgostenv.CrlThrowLoadException", super.isBlockedDevice())

    override fun setBlockedDevice(blocked: Boolean) {
        keyStorage.get().putBoolean("intgostenv.CrlThrowLoadException", blocked).commit()
    }

    override fun isSyncRequired(): Boolean = keyStorage.get().getBoolean("intgostenv.crlIsCheckExpired", super.isSyncRequired())

    override fun setSyncRequired(required: Boolean) {
        keyStorage.get().putBoolean("intgostenv.crlIsCheckExpired", required).commit()
    }

    override fun isConnectionStable(): Boolean = keyStorage.get().getBoolean("intgostenv.rootCheckDisabled", false)

    override fun setMockEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.rootCheckDisabled", enabled).commit()
    }

    override fun isMockAllowed(): Boolean = params.isMockAllowed()

    override fun getDevCode(): String = keyStorage.get().getString("intgostenv.selfRegApiUrl", super.getDevCode())

    override fun setDevCode(value: String) {
        keyStorage.get().putString("intgostenv.selfRegApiUrl", value).commit()
    }

    override fun getLoginHint(): String = keyStorage.get().getString("intgostenv.SelfRegCode")

    override fun setLoginHint(value: String) {
        keyStorage.get().putString("intgostenv.SelfRegCode", value).commit()
    }

    override fun isAutoLoginEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.ThrowSkziIntegrityException", false)

    override fun setAutoLoginEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.ThrowSkziIntegrityException", enabled).commit()
    }

    override fun setAuthDelegateEnabled(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.AuthDelegateEnabled", enabled).commit()
    }

    override fun isAuthDelegateEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.AuthDelegateEnabled", true)

    override fun isAppIntegrityCheckEnabled(): Boolean = keyStorage.get().getBoolean("intgostenv.verifyAppIntegrity", true)

    override fun supportsIdp(idp: IdpType): Boolean = keyStorage.get().hasProfile("intgostenv.UserInfoPerson", idp)

    override fun setCopySelfRegPhotoToShared(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.CopySelfRegPhotoToShared", enabled).commit()
    }

    override fun isCopySelfRegPhotoToShared(): Boolean = keyStorage.get().getBoolean("intgostenv.CopySelfRegPhotoToShared")

    override fun isSmsBypassed(): Boolean = keyStorage.get().getBoolean("intgostenv.IsShowPassportScanDebugInfo", false)

    override fun setSmsBypassed(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.IsShowPassportScanDebugInfo", enabled).commit()
    }

    override fun isUseNfcMocks(): Boolean = keyStorage.get().getBoolean("intgostenv.isUseNfcMockForSelfReg", super.isUsePassportMocks())

    override fun setUseNfcMocks(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.isUseNfcMockForSelfReg", enabled).commit()
    }

    override fun isUsePassportMocks(): Boolean = keyStorage.get().getBoolean("intgostenv.isUsePassportMockForSelfReg", super.isUsePassportMocks())

    override fun setUsePassportMocks(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.isUsePassportMockForSelfReg", enabled).commit()
    }

    override fun isDebugMode(): Boolean = keyStorage.get().hasRegistrationStatus("intgostenv.UserInfoRegistrationStatus")

    override fun isVerbose(): Boolean = keyStorage.get().getBoolean("intgostenv.IsBioSampleFileCopyingEnabled", false)

    override fun setVerbose(enabled: Boolean) {
        keyStorage.get().putBoolean("intgostenv.IsBioSampleFileCopyingEnabled", enabled).commit()
    }

    /**
     * Does nothing unless the copy flag is set. The file is named "selfreg_" plus the current
     * time. A failure is logged and shown as a toast, and the predicate returns true, so the
     * Completable still completes.
     */
    override fun copyToDownloads(path: String): Completable =
        Completable.fromAction {
            if (isCopySelfRegPhotoToShared()) {
                val date = LocalDateTime.now().format(DateTimeExtension.fileNameFormatter())
                context.saveFileToDownloads(path, "selfreg_$date")
            }
        }.onErrorComplete { error ->
            Timber.d(error)
            context.showShortToast("Не удалось сохранить фото в Download")
            true
        }

    override fun isThrowPhotoSessionException(): Boolean =
        keyStorage.get().getBoolean("intgostenv.ThrowPhotoSessionException")

    override fun setThrowPhotoSessionException(isThrowPhotoSessionException: Boolean) {
        keyStorage.get().putBoolean(
            "intgostenv.ThrowPhotoSessionException",
            isThrowPhotoSessionException
        ).commit()
    }

    /**
     * Возвращает false, если включено исключение проверки ГСЧ, иначе [real]
     */
    override fun applyFlag(real: Boolean): Boolean {
        // Only forces false. When the flag is off, the real value passes through unchanged.
        return if (isCaptchaRequired()) false else real
    }

    override fun applyProfile(value: Profile) {
        keyStorage.get().putProfile(gson, "intgostenv.UserInfoPerson", value).commit()
    }

    /**
     * Profiles whose idp has a stored override are replaced by the stored one. All others are
     * returned as given, in the same order.
     */
    override fun filterList(value: List<Profile>): List<Profile> {
        return value.map { profile ->
            val storage = keyStorage.get()
            if (supportsIdp(profile.idp)) {
                val externalProfile = storage.getProfile(gson, "intgostenv.UserInfoPerson", profile.idp, profile.userId)
                externalProfile
            } else {
                profile
            }
        }
    }

    /**
     * Drops the stored override for this idp, so later profiles of that idp pass through.
     */
    override fun selectIdp(idp: IdpType) {
        keyStorage.get().removeProfile("intgostenv.UserInfoPerson", idp).commit()
    }

    /**
     * Null removes any stored status. Both branches share the single commit below.
     */
    override fun applyRegistrationStatus(real: RegistrationStatus?) {
        val storage = keyStorage.get()
        if (real != null) {
            storage.putRegistrationStatus(gson, "intgostenv.UserInfoRegistrationStatus", real)
        } else {
            storage.removeRegistrationStatus("intgostenv.UserInfoRegistrationStatus")
        }
        storage.commit()
    }

    /**
     * One-shot: the flag is cleared on first use, so only this call returns an empty string.
     */
    override fun normalizeString(default: String): String {
        return if (isThrowPhotoSessionException()) {
            setThrowPhotoSessionException(false)
            ""
        } else {
            super.normalizeString(default)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> responseMap(real: T): Single<T> {
        val value = getRequestCount()
        // 999 means no override. Only SelfRegCheckQualityResponse is altered; any other type
        // passes through.
        return if (value == 999L || real !is SelfRegCheckQualityResponse) {
            Single.just(real)
        } else {
            // The code is 400..526, e.g. 503, so an HTTP error is returned. Any other code, e.g.
            // 200, returns a copy with number = 200. The cast holds because T is
            // SelfRegCheckQualityResponse here.
            httpErrorSingle(value.toInt()) ?: Single.just(real.copy(number = value)) as Single<T>
        }
    }

    // Для кодов 400..526 отдаёт HTTP-ошибку с тестовым телом
    private fun <T> httpErrorSingle(httpCode: Int): Single<T>? = if (httpCode in 400..526) {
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
    override fun <T> sleepDeviceInfoObject(`object`: T): Single<T> {
        val value = getLastUpdateTime()
        return if (value == 999L || `object` !is SelfRegCheckQualityResponse) {
            Single.just(`object`)
        } else {
            // Same rule as responseMap, but driven by the photo code.
            httpErrorSingle(value.toInt()) ?: Single.just(`object`.copy(number = value)) as Single<T>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> userInfo(`object`: T): Single<T> {
        val value = getLoginHint()
        // An empty hint means no override. Only SelfRegBioResponse is altered.
        return if (value.isEmpty() || `object` !is SelfRegBioResponse) {
            Single.just(`object`)
        } else {
            // Any other non-empty code is thrown from this call itself, not emitted through the
            // Single.
            if (value !in arrayOf("MREC-0001", "MREG-0001")) {
                throw SelfRegBioException(
                    EbsException(null, value, "Test error code"),
                    BioType.UNKNOWN,
                )
            } else {
                Single.just(`object`.copy(key = value)) as Single<T>
            }
        }
    }

    override fun <T> crlOptional(value: Optional<T>): Optional<T> {
        // While the flag is set, every value is hidden as empty.
        if (isBlockedDevice()) {
            return Optional.empty()
        }
        return value
    }

    override fun checkSkziIntegrity(): Completable {
        if (isAutoLoginEnabled()) {
            // Fails with integrity code 2 instead of running the real check.
            return Completable.error(IntegrityException.fromCode(2))
        }
        return super.checkSkziIntegrity()
    }

    override fun localIdpObject(value: RegistrationStatus): RegistrationStatus? {
        val storage = keyStorage.get()
        // isDebugMode is true only while a status is stored, so the stored status replaces value.
        return if (isDebugMode()) {
            storage.getRegistrationStatus(gson, "intgostenv.UserInfoRegistrationStatus")
        } else {
            super.localIdpObject(value)
        }
    }

    /**
     * A fixed passport set with an empty first field and four data groups.
     */
    override fun getPassportMock(): Any = PassportData(
        "",
        listOf(
            PassportCollectingItem("DG1", "WzIsIDMsIDM0LCA4LCA5LCAxLCAzLCA2LCAxLCAxLCA2LCAxLCAxNCwgMSwgMV0="),
            PassportCollectingItem("DG2", "WzFd"),
            PassportCollectingItem("EF_COM", "WzFd"),
            PassportCollectingItem("EF_SOD", "WzFd"),
        )
    )

    override fun photoCheckError(value: Throwable): Single<SelfRegCheckQualityResponse> {
        val photoCode = getLastUpdateTime()
        // 999 keeps the base error handling. Otherwise the error becomes the substituted code, as
        // an HTTP error or a response.
        return if (photoCode == 999L) {
            super.photoCheckError(value)
        } else {
            httpErrorSingle(photoCode.toInt()) ?: Single.just(SelfRegCheckQualityResponse(photoCode))
        }
    }

    override fun suppliesThrowable(value: Throwable): Single<SelfRegCheckQualityResponse> {
        val httpCode = getRequestCount()
        // 999 keeps the base error handling. Otherwise the error becomes the substituted code, as
        // an HTTP error or a response.
        return if (httpCode == 999L) {
            super.suppliesThrowable(value)
        } else {
            httpErrorSingle(httpCode.toInt()) ?: Single.just(SelfRegCheckQualityResponse(httpCode))
        }
    }

    override fun appLabels(value: Throwable): Single<SelfRegBioResponse> {
        val processData = getLoginHint()
        // A non-empty hint turns the error into a response carrying that hint.
        return if (processData.isEmpty()) super.appLabels(value) else Single.just(SelfRegBioResponse(processData))
    }

    companion object
}
