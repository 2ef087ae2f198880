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
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState

/**
 * The developer settings. Each setter stores its value at once; the states gather the values a
 * developer screen shows.
 */
interface IDevInteractor {

    val isDebugMode: Boolean

    /**
     * Drops the session and the app's data, as before the app is opened for another environment.
     */
    fun logout(): Completable

    /**
     * The user's registration status and profile, each marked whether it is the real one;
     * [reload] asks the server again.
     */
    fun getUserInfoState(reload: Boolean = false): Single<UserInfoState>

    /**
     * With [overwrite] the profile replaces the real one of its identity provider; without, the
     * real one is used again.
     */
    fun saveProfile(profile: Profile, overwrite: Boolean): Single<UserInfoState>

    fun saveRegistrationStatus(status: RegistrationStatus, overwrite: Boolean): Single<UserInfoState>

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
