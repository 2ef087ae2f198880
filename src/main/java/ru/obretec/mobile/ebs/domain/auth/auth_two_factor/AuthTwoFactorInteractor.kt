/*
 * Hands the repository's two-factor Completable to callers after passing it through
 * handleCompletableErrors and then completableOnIo with the injected ISchedulersProvider.
 */
package ru.obretec.mobile.ebs.domain.auth.auth_two_factor

import io.reactivex.Completable

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors

class AuthTwoFactorInteractor(
    private val schedulers: ISchedulersProvider,
    private val authTwoFactorRepository: IAuthTwoFactorRepository
) : IAuthTwoFactorInteractor {

    override fun sendTwoFactor(url: String, headers: Map<String, String>): Completable {
        // Error handling wraps the repository stream before scheduling is applied, and the request
        // itself runs only when the returned Completable is subscribed.
        return authTwoFactorRepository.requestTwoFactor(url, headers).handleCompletableErrors().completableOnIo(schedulers)
    }
}
