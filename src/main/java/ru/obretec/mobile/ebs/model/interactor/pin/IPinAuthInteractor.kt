package ru.obretec.mobile.ebs.model.interactor.pin

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The PIN that opens the app.
 */
interface IPinAuthInteractor {

    fun savePin(pin: String): Completable

    /**
     * True when [pin] is the saved one.
     */
    fun checkPin(pin: String): Single<Boolean>

    /**
     * Forgets the saved PIN, so a new one is set at the next sign-in.
     */
    fun clear()
}
