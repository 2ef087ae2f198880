/*
 * Passes photo-sample operations for self-registration through to the bio self-reg repository. The
 * Rx results run on the IO scheduler from schedulersProvider, while the plain void methods call
 * the repository on the caller's thread.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository

class BioSelfRegPhotoInteractor(
    private val bioSelfRegRepository: IBioSelfRegRepository,
    registrationInteractor: IRegistrationInteractor,
    private val schedulersProvider: ISchedulersProvider
) : SelfRegBaseInteractor(registrationInteractor), IBioSelfRegPhotoInteractor {

    /**
     * The repository's photoResult is read when this is called and then subscribed on IO.
     */
    override fun loadPhoto() = bioSelfRegRepository.photoResult.singleOnIo(schedulersProvider)

    /**
     * Synchronous, unlike deletePhoto, which closes the session through a Completable.
     */
    override fun discardPhoto() {
        bioSelfRegRepository.clearSelfRegSession()
    }

    override fun deletePhoto(): Completable = bioSelfRegRepository.closeSelfRegSession()
        .completableOnIo(schedulersProvider)

    override fun resetPhotoState() {
        bioSelfRegRepository.resetSelfRegFlow()
    }

    override fun loadPhotoWithAssistant(): Single<SelfRegCheckQualityResponse> {
        return bioSelfRegRepository.recordingPhrase
            .handleSingle()
            .singleOnIo(schedulersProvider)
    }

    /**
     * Rewrites the photo sample upright and mirrored; no photo is passed in.
     */
    override fun uploadPhoto(): Completable {
        // Completes when the repository's confirmVoiceRecording completes; nothing else happens
        // here.
        return bioSelfRegRepository.confirmVoiceRecording()
            .completableOnIo(schedulersProvider)
    }

}
