/*
 * Declares the two-factor send operation, returned as a deferred Completable.
 */
package ru.obretec.mobile.ebs.domain.auth.auth_two_factor

import io.reactivex.Completable

interface IAuthTwoFactorInteractor {

    fun sendTwoFactor(url: String, headers: Map<String, String>): Completable
}
