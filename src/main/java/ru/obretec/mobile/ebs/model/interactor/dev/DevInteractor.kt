/*
 * Turns the developer settings into state objects for reading and Completables for writing, and
 * runs all of them on the IO scheduler through the private action and state helpers. Most flags,
 * codes and lifetimes are read from and written to devProcessor, while the caches are cleared
 * through the stories and partners repositories and appInteractor. User info comes from
 * registrationInteractor. Setters that change the user info chain a reload of it, so their Single
 * already carries the new state. Nothing runs until the returned stream is subscribed, and it runs
 * again on every subscription.
 */
package ru.obretec.mobile.ebs.model.interactor.dev

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.model.entity.dev.AuthState
import ru.obretec.mobile.ebs.model.entity.dev.CodeState
import ru.obretec.mobile.ebs.model.entity.dev.LifeTimeState
import ru.obretec.mobile.ebs.model.entity.dev.MpState
import ru.obretec.mobile.ebs.model.entity.dev.PassportScanState
import ru.obretec.mobile.ebs.model.entity.dev.SkziState
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository

/**
 * The developer settings live in [devProcessor], which keeps them in [keyStorage] under
 * [DEV_SETTINGS_PREFIX]. A negative lifetime, the code 999 and an empty text give the real
 * behaviour back.
 */
class DevInteractor(
    private val partnersRepository: IPartnersRepository,
    private val storiesRepository: IStoriesRepository,
    private val appInteractor: IAppInteractor,
    private val keyStorage: IKeyStorage,
    private val schedulersProvider: ISchedulersProvider,
    private val devFileManager: IDevFileManager,
    private val devProcessor: IDevProcessor,
    private val registrationInteractor: IRegistrationInteractor,
    private val appStateRepository: IAppStateRepository
) : IDevInteractor {

    /**
     * Read from devProcessor on every access rather than kept in a field, so a change of the dev
     * mode is seen at once.
     */
    override val isDebugMode: Boolean get() = devProcessor.isDevMode()

    /**
     * resetSession runs before clear inside one action; if resetSession throws, clear is skipped
     * and the Completable fails with that error.
     */
    override fun logout(): Completable = action {
        appInteractor.resetSession()
        appInteractor.clear()
    }

    /**
     * Only the first user info emitted is used. The profile shown is the one whose idp equals the
     * user's idpType, or a new Profile() when none matches. isProfileDefault is true when there is
     * no idpType or devProcessor holds no override for it, and isRegistrationStatusDefault is true
     * when no status override is set.
     */
    override fun getUserInfoState(reload: Boolean): Single<UserInfoState> =
        registrationInteractor.getUserInfo(reload)
            .firstOrError()
            .map { userInfo ->
                val idp = userInfo.idpType
                UserInfoState(
                    registrationStatus = userInfo.registrationStatus,
                    isRegistrationStatusDefault = !devProcessor.isRegistrationStatusSet(),
                    profile = userInfo.profiles.firstOrNull { it.idp == idp } ?: Profile(),
                    isProfileDefault = idp == null || !devProcessor.hasProfile(idp)
                )
            }
            .singleOnIo(schedulersProvider)

    /**
     * With overwrite the profile is stored as the override; without it the override for
     * profile.idp is removed. The user info is then loaded again with reload = true.
     */
    override fun saveProfile(profile: Profile, overwrite: Boolean): Single<UserInfoState> =
        action { if (overwrite) devProcessor.saveProfile(profile) else devProcessor.removeProfile(profile.idp) }
            .andThen(getUserInfoState(reload = true))

    /**
     * takeIf turns overwrite = false into null, which is the value that clears the override. The
     * order is: store the override, refresh the registration status, then reload the user info.
     */
    override fun saveRegistrationStatus(status: RegistrationStatus, overwrite: Boolean): Single<UserInfoState> =
        action { devProcessor.setRegistrationStatus(status.takeIf { overwrite }) }
            .andThen(registrationInteractor.refreshRegistrationStatus())
            .andThen(getUserInfoState(reload = true))

    override fun getAuthState(): Single<AuthState> = state { AuthState(devProcessor.isAuthDelegateEnabled()) }

    override fun setAuthDelegateEnabled(isEnabled: Boolean) = action { devProcessor.setAuthDelegateEnabled(isEnabled) }

    override fun isExternalStorageFileSavingEnabled(): Boolean = devProcessor.isUseExternalStorage()

    override fun setExternalStorageFileSavingEnabled(isEnabled: Boolean) =
        action { devProcessor.setUseExternalStorage(isEnabled) }

    override fun isBioSampleFileCopyingEnabled(): Boolean = devProcessor.isBioSampleCopyingEnabled()

    override fun setBioSampleFileCopyingEnabled(isEnabled: Boolean) =
        action { devProcessor.setBioSampleCopyingEnabled(isEnabled) }

    /**
     * Pairs the session lifetime with the event lifetime in milliseconds.
     */
    override fun getLifeTimeState(): Single<LifeTimeState> =
        state { LifeTimeState(devProcessor.getSessionLifetime(), devProcessor.eventLifetimeMillis()) }

    /**
     * The PIN code lifetime is the session lifetime of devProcessor; reset writes RESET_LIFETIME
     * (-1) rather than removing the value.
     */
    override fun setPinCodeLifetime(millis: Long) = action { devProcessor.setSessionLifetime(millis) }

    override fun resetPinCodeLifetime() = action { devProcessor.setSessionLifetime(RESET_LIFETIME) }

    /**
     * The verification interrupted timeout is stored as the event lifetime, and its reset also
     * writes RESET_LIFETIME.
     */
    override fun setVerificationInterruptedTimeout(millis: Long) = action { devProcessor.setEventLifetimeMillis(millis) }

    override fun resetVerificationInterruptedTimeout() = action { devProcessor.setEventLifetimeMillis(RESET_LIFETIME) }

    override fun getMpState(): Single<MpState> = state { MpState(devProcessor.isRootCheckDisabled()) }

    override fun setRootCheckDisabled(isDisabled: Boolean) = action { devProcessor.setRootCheckDisabled(isDisabled) }

    override fun clearStoriesCache() = action { storiesRepository.clear() }

    override fun clearMapCache() = action { partnersRepository.clear() }

    /**
     * The user's data is asked from the server again, over what was kept of it.
     */
    override fun clearUserCache(): Completable =
        registrationInteractor.refreshRegistrationStatus()
            .andThen(registrationInteractor.getUserInfo(forceRefresh = true).firstOrError().ignoreElement())
            .completableOnIo(schedulersProvider)

    /**
     * Every key in keyStorage that begins with DEV_SETTINGS_PREFIX is removed in one edit, which
     * is committed inside the action. Keys under any other prefix stay as they are.
     */
    override fun resetDevSettings() = action { keyStorage.removeByPrefix(DEV_SETTINGS_PREFIX).commit() }

    override fun getPassportScanState(): Single<PassportScanState> = state { PassportScanState(devProcessor.isDebugInfoEnabled) }

    override fun setPassportScanDebugInfoShown(isShown: Boolean) = action { devProcessor.setDebugInfoEnabled(isShown) }

    /**
     * The photo and voice codes are Longs and are handed to the screen as text, so a stored 999
     * becomes "999". The self-registration code and the API URL are already text.
     */
    override fun getCodeState(): Single<CodeState> = state {
        CodeState(
            bkkPhotoCode = devProcessor.getPhotoQualityCode().toString(),
            bkkAudioCode = devProcessor.getVoiceQualityCode().toString(),
            bioRegistrationCode = devProcessor.getSelfRegCode(),
            apiUrl = devProcessor.getSelfRegApiUrl(),
            isPassportMockEnabled = devProcessor.isUsePassportMocks(),
            isNfcMockEnabled = devProcessor.isNfcEmulationEnabled
        )
    }

    override fun setBkkPhotoCode(code: Long) = action { devProcessor.setPhotoQualityCode(code) }

    /**
     * Writes REAL_ANSWER_CODE instead of removing the setting; the voice code reset below does the
     * same.
     */
    override fun resetBkkPhotoCode() = action { devProcessor.setPhotoQualityCode(REAL_ANSWER_CODE) }

    override fun setBkkAudioCode(code: Long) = action { devProcessor.setVoiceQualityCode(code) }

    override fun resetBkkAudioCode() = action { devProcessor.setVoiceQualityCode(REAL_ANSWER_CODE) }

    override fun setBioRegistrationCode(code: String) = action { devProcessor.setSelfRegCode(code) }

    override fun resetBioRegistrationCode() = action { devProcessor.setSelfRegCode("") }

    override fun setSelfRegApiUrl(url: String) = action { devProcessor.setSelfRegApiUrl(url) }

    override fun resetSelfRegApiUrl() = action { devProcessor.setSelfRegApiUrl("") }

    override fun setNfcMockEnabled(isEnabled: Boolean) = action { devProcessor.setNfcEmulationEnabled(isEnabled) }

    override fun setPassportMockEnabled(isEnabled: Boolean) = action { devProcessor.setUsePassportMocks(isEnabled) }

    override fun isBkkPhotoSessionErrorEnabled(): Boolean = devProcessor.isThrowPhotoSessionException()

    override fun setBkkPhotoSessionErrorEnabled(isEnabled: Boolean) =
        action { devProcessor.setThrowPhotoSessionException(isEnabled) }

    override fun isBkkPhotoCopyEnabled(): Boolean = devProcessor.isCopySelfRegPhotoToShared()

    override fun setBkkPhotoCopyEnabled(isEnabled: Boolean) = action { devProcessor.setCopySelfRegPhotoToShared(isEnabled) }

    /**
     * The random number generator counts as not initialized while the RNG check fails, so the
     * biometric RNG set-up is asked for.
     */
    override fun getSkziState(): Single<SkziState> = state {
        // All fields but instanceId are devProcessor flags. instanceId is read from
        // appStateRepository, and deleteUserId overwrites that same value.
        SkziState(
            isRngbioEnabled = devProcessor.isRngCheckFailureForced(),
            isErrorCrlLoadEnabled = devProcessor.isCrlLoadFailureForced(),
            isErrorCrlCheckExpired = devProcessor.isCrlExpiryChecked(),
            instanceId = appStateRepository.getInstanceId(),
            isCauseSkziIntegrityErrorOnInit = devProcessor.isSkziIntegrityFailureForced()
        )
    }

    override fun deleteUserId() = action { appStateRepository.setInstanceId("") }

    /**
     * Clears the stories, then the partners, then the app data. Unlike logout, it does not reset
     * the session.
     */
    override fun clearAllSystemCache() = action {
        storiesRepository.clear()
        partnersRepository.clear()
        appInteractor.clear()
    }

    /**
     * Writes the same forced RNG failure flag that RandomNumberCheckInteractor reads before it
     * asks whether the generator is initialized.
     */
    override fun setRngbioEnabled(isEnabled: Boolean) = action { devProcessor.setRngCheckFailureForced(isEnabled) }

    override fun setErrorCrlLoadEnabled(isEnabled: Boolean) = action { devProcessor.setCrlLoadFailureForced(isEnabled) }

    override fun setErrorCrlCheckExpired(isExpired: Boolean) = action { devProcessor.setCrlExpiryChecked(isExpired) }

    /**
     * Deletes one of the crypto library's files, which the next integrity check misses.
     */
    override fun causeSkziIntegrityError() = action { devFileManager.openFile() }

    /**
     * Stored in devProcessor and read back by getSkziState as isCauseSkziIntegrityErrorOnInit.
     */
    override fun setSkziIntegrityErrorOnInit(isEnabled: Boolean) =
        action { devProcessor.setSkziIntegrityFailureForced(isEnabled) }

    /**
     * Changes the environment file, so its checksum no longer matches the trusted one.
     */
    override fun changeEnvChecksum() = action { devFileManager.clearFiles() }

    /**
     * Delegates to appInteractor and runs on the IO scheduler like every other action.
     */
    override fun clearIntegrityError() = action { appInteractor.clearIntegrityError() }

    /**
     * fromAction defers the block until subscription and runs it once for each subscriber. An
     * exception thrown by the block is passed on as the Completable's error.
     */
    private fun action(block: () -> Unit): Completable =
        Completable.fromAction(block).completableOnIo(schedulersProvider)

    /**
     * fromCallable defers the block in the same way. A thrown exception, or a null result (which
     * RxJava 2 refuses), ends the Single with an error.
     */
    private fun <T> state(block: () -> T): Single<T> = Single.fromCallable(block).singleOnIo(schedulersProvider)

    private companion object {
        // Every dev setting key in keyStorage begins with this prefix, so resetDevSettings can
        // remove them all at once.
        const val DEV_SETTINGS_PREFIX = "intgostenv."
        const val RESET_LIFETIME = -1L
        const val REAL_ANSWER_CODE = 999L
    }
}
