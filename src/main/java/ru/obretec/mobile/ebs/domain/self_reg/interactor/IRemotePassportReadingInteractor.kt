package ru.obretec.mobile.ebs.domain.self_reg.interactor

import android.nfc.Tag
import io.reactivex.Completable
import io.reactivex.Observable

interface IRemotePassportReadingInteractor {

    /**
     * Takes an Android NFC Tag; status and result are untyped streams.
     */
    fun readTag(tag: Tag): Completable

    fun finishReading(): Completable

    fun cancelReading(): Completable

    fun resetReading()

    fun observeStatus(): Observable<*>

    fun observeResult(): Observable<*>

}
