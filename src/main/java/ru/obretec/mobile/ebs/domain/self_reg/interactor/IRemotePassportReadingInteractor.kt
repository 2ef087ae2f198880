package ru.obretec.mobile.ebs.domain.self_reg.interactor

import android.nfc.Tag
import io.reactivex.Completable
import io.reactivex.Observable
import ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration.PassportReadingIDebugInfo

interface IRemotePassportReadingInteractor {

    /**
     * Takes an Android NFC Tag; observeResult emits the debug info of the reading.
     */
    fun readTag(tag: Tag): Completable

    fun finishReading(): Completable

    fun cancelReading(): Completable

    fun resetReading()

    fun observeStatus(): Observable<RemotePassportReadingInteractor.PassportReadingResult>

    fun observeResult(): Observable<PassportReadingIDebugInfo>

}
