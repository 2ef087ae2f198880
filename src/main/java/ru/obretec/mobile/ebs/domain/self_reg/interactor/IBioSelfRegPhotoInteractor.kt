package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse

interface IBioSelfRegPhotoInteractor : ISelfRegBaseInteractor {
    /**
     * Emits the path of the photo sample.
     */
    fun loadPhoto(): Single<String>

    fun discardPhoto()

    fun deletePhoto(): Completable

    fun resetPhotoState()

    /**
     * Checks the quality of the photo sample.
     */
    fun loadPhotoWithAssistant(): Single<SelfRegCheckQualityResponse>

    fun uploadPhoto(): Completable

}
