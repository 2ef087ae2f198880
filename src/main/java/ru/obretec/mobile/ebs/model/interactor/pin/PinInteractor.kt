/*
 * Saves and checks the PIN as a hash made by cryptProvider from the PIN and the PIN addition held
 * in appStateRepository.
 */
package ru.obretec.mobile.ebs.model.interactor.pin

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.security.storage.ICryptProvider

/**
 * Only the hash of the PIN salted with the app's PIN addition is kept.
 */
class PinInteractor(
    private val appStateRepository: IAppStateRepository,
    private val cryptProvider: ICryptProvider
) : IPinAuthInteractor {

    override fun savePin(pin: String): Completable =
        Completable.fromAction { appStateRepository.setPinHash(hash(pin)) }

    /**
     * The hash is computed again with the current PIN addition, so a PIN matches only while that
     * addition is the one used when it was saved.
     */
    override fun checkPin(pin: String): Single<Boolean> =
        Single.fromCallable { appStateRepository.getPinHash() == hash(pin) }

    override fun clear() {
        appStateRepository.setPinHash(null)
    }

    private fun hash(pin: String) = cryptProvider.hash(pin, appStateRepository.getPinAddition())
}
