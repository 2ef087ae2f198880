package ru.obretec.ebs.core.base.hashverify.interactor

import io.reactivex.Completable

/**
 * The check that the app's own code is the one installed.
 */
interface IHashVerifyInteractor {

    /** Fails with HashVerifyException when the app's code changed within the installed build. */
    fun verifyHash(): Completable
}
