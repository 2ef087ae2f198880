/*
 * Declares the data-layer call that sends two-factor url and headers.
 */
package ru.obretec.mobile.ebs.domain.auth.auth_two_factor

import io.reactivex.Completable

interface IAuthTwoFactorRepository {

    fun requestTwoFactor(url: String, headers: Map<String, String>): Completable
}
