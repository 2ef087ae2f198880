package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single

interface IBioSelfRegPhotoInteractor : ISelfRegBaseInteractor {
    /**
     * Results are untyped Single<*>; the element type depends on the implementation.
     */
    fun loadPhoto(): Single<*>

    fun discardPhoto()

    fun deletePhoto(): Completable

    fun resetPhotoState()

    fun loadPhotoWithAssistant(): Single<*>

    fun uploadPhoto(): Completable

}
