/*
 * Drives the biometric self-registration flow by holding the current SelfRegParams and running the
 * steps in order. startRegistration uploads a voice recording, loads user info and rejects
 * blocked, pending or unlinked-ESIA accounts. After that, startStandardFlow or startPhotoFlow
 * picks a biometric type from the params' type and submits the params, so startRegistration or
 * setSelfRegType must have set a type first. Once enableBioType marks the params strict, every
 * later setParams call is ignored, so the chosen biometric type survives the other setters. A
 * separate step counter is published to observers through stateSubject.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.simplifiedBiometry
import ru.obretec.ebs.core.oldcore.api.registration.ext.standardBiometry
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.exception.NoTypeSelfReg
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBlockedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegCompleteException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegNoEsiaException
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegParams
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.model.toSelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository
import timber.log.Timber

class BioSelfRegInteractor(
    private val selfRegRepository: IBioSelfRegRepository,
    private val registrationInteractor: IRegistrationInteractor,
    private val schedulersProvider: ISchedulersProvider,
    private val appStateData: IAppStateRepository,
    private val assistantInteractor: IPhotoAssistantInteractor
) : SelfRegBaseInteractor(registrationInteractor), IBioSelfRegInteractor {

    /**
     * Starts at 1, so stateSubject first holds 1 and the first incrementCounter call emits 2.
     */
    private var counter: Int = 1
    private var _params: SelfRegParams? = null
    override val params: SelfRegParams? get() = _params

    /**
     * A BehaviorSubject replays the latest count to each new subscriber, so an observer that
     * subscribes late still sees the current step.
     */
    override val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(counter)

    override fun incrementCounter() {
        stateSubject.onNext(++counter)
    }

    /**
     * True when params are null or not marked strict; false only after enableBioType has locked
     * them.
     */
    private val isParamsIncomplete: Boolean
        get() = _params?.isBiometricTypeStrict != true

    /**
     * Writes only while params are not strict; after enableBioType, any call here, including one
     * passing null, leaves the params unchanged.
     */
    fun setParams(params: SelfRegParams?) {
        if (isParamsIncomplete) {
            this._params = params
        }
    }

    override fun enableBioType(type: BioType) {
        // Copies the existing params with strict set, or builds new params whose type comes from
        // the biometric type. Because it still goes through setParams, a second call after locking
        // has no effect.
        val newParams = _params?.copy(biometric = type, isBiometricTypeStrict = true)
            ?: SelfRegParams(type.toSelfRegType(), type, true)
        setParams(newParams)
    }

    private fun setBioType(type: BioType) {
        setParams(_params?.copy(biometric = type))
    }

    /**
     * Returns the biometric type only while params are strict, and null otherwise, even when a
     * type is stored.
     */
    override val activeBioType: BioType?
        get() = _params?.biometric.takeIf { _params?.isBiometricTypeStrict == true }

    override fun startRegistration(
        type: SelfRegType?
    ): Completable {
        // fromAction defers the null check to subscription, so a null type surfaces as an
        // IllegalArgumentException error rather than a throw at call time. The steps run strictly
        // in sequence: set params, upload the recording, load user info and check status, then
        // initialise the assistant; any error stops the rest.
        return Completable
            .fromAction {
                requireNotNull(type) { "Start Self Reg flow failed. SelfRegType is Null" }
                setParams(SelfRegParams(type))
            }
            .andThen(selfRegRepository.uploadVoiceRecording())
            .andThen(
                loadUserInfo(false)
                    .doOnSuccess { info -> checkRegistrationStatus(info.registrationStatus, info.idpType, type) }
                    .ignoreElement()
            )
            .andThen(assistantInteractor.init())
            .handleCompletable()
            .completableOnIo(schedulersProvider)
    }

    override fun startStandardFlow(): Single<SelfRegBioResponse> {
        // The biometric type is chosen when this method is called, not when the Single is
        // subscribed. With locked params the choice is ignored and the strict type is submitted; a
        // missing type yields NoTypeSelfReg.
        when (_params?.type) {
            SelfRegType.STANDARD -> setBioType(BioType.STANDARD)
            SelfRegType.SIMPLIFIED -> setBioType(BioType.SIMPLIFIED)
            else -> return Single.error(NoTypeSelfReg)
        }
        return fetchBioResponse()
    }

    override fun startPhotoFlow(): Single<SelfRegBioResponse> {
        // Same selection as the standard flow, mapped to the photo-only variants.
        when (_params?.type) {
            SelfRegType.STANDARD -> setBioType(BioType.STANDARD_PHOTO_AND_PASS)
            SelfRegType.SIMPLIFIED -> setBioType(BioType.SIMPLIFIED_ONLY_PHOTO)
            else -> return Single.error(NoTypeSelfReg)
        }
        return fetchBioResponse()
    }

    private fun fetchBioResponse(): Single<SelfRegBioResponse> {
        // The params and the IdP type are read while the chain is built. After submission the
        // registration status is refreshed with its errors ignored, user info is reloaded, and the
        // original submit result is emitted.
        return selfRegRepository
            .submitSelfRegParams(_params!!, appStateData.getIdpType())
            .doOnSubscribe {
                Timber.d("SelfRegType: ${_params?.type} and SelfRegBiometric: ${_params?.biometric}")
            }.handleSingle()
            .flatMap { submitParams ->
                loadRegistrationStatus()
                    .andThen(loadUserInfo())
                    .map { submitParams }
            }.singleOnIo(schedulersProvider)
    }

    // Ошибка обновления статуса не прерывает цепочку
    fun loadRegistrationStatus(): Completable {
        return registrationInteractor.refreshRegistrationStatus()
            .onErrorComplete()
            .completableOnIo(schedulersProvider)
    }

    override fun clearBioSelfReg(): Completable {
        // The timer reset runs only on subscription.
        return Completable
            .fromAction { selfRegRepository.resetRecordingTimer() }
            .handleCompletableErrors()
            .completableOnIo(schedulersProvider)
    }

    /**
     * Проверка данных о регистрации и исключение при блокировке, уже существующей заявке...
     */
    private fun checkRegistrationStatus(
        status: RegistrationStatus,
        type: IdpType?,
        selfRegType: SelfRegType?
    ) {
        // Если тип IdpType = есиа, и ESIA не привязана - адруколяем
        if (type == IdpType.ESIA && !status.isEsiaLinked) throw SelfRegNoEsiaException()

        // Any type other than STANDARD, null included, checks the simplified biometry entry; a
        // missing entry gives null and passes.
        val bio = if (selfRegType == SelfRegType.STANDARD) status.standardBiometry()?.bioRegStatus
        else status.simplifiedBiometry()?.bioRegStatus

        // PROCESSING and BLOCKED throw, and inside startRegistration that throw fails the whole
        // Completable.
        when(bio) {
            BioRegStatus.PROCESSING -> throw SelfRegCompleteException()
            BioRegStatus.BLOCKED -> throw SelfRegBlockedException()
            else -> {}
        }
    }

    override fun updateSelfRegType(type: SelfRegType) {
        // Changes only the type and keeps the biometric; it has no effect when params are null or
        // locked.
        setParams(_params?.copy(type = type))
    }

    override fun setSelfRegType(selfRegType: SelfRegType) {
        // Replaces the whole params object with one built from the type alone, unless the params
        // are locked.
        setParams(SelfRegParams(selfRegType))
    }

    private companion object

}
