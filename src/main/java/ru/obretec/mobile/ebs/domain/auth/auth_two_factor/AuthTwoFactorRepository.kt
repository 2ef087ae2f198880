/*
 * Sends the two-factor request through an IAuthApi taken from ICoreApiProvider and turns the
 * Retrofit response into a Completable. The API arrives as a Single and is flat-mapped into
 * authTwoFactor with the caller's url and headers; no scheduler is chosen here.
 */
package ru.obretec.mobile.ebs.domain.auth.auth_two_factor

import io.reactivex.Completable
import io.reactivex.Single

import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.core.base.registration.data.remote.IAuthApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider

class AuthTwoFactorRepository(
    private val completeRegistrationAuthApiProvider: ICoreApiProvider
) : IAuthTwoFactorRepository {
    /**
     * Custom getter: every access asks the provider again instead of caching an IAuthApi.
     */
    private val authApi: Single<IAuthApi> get() = completeRegistrationAuthApiProvider.getApi(IAuthApi::class.java)

    override fun requestTwoFactor(url: String, headers: Map<String, String>): Completable {
        return authApi
            .flatMap { it.authTwoFactor(url, headers) }
            .flatMapCompletable { response ->
                if (response.isSuccessOrRedirectRetrofit()) {
                    Completable.complete()
                } else {
                    // A response that fails isSuccessOrRedirectRetrofit becomes an error built by
                    // EbsExceptionHelper, so subscribers get it in onError.
                    Completable.error(EbsExceptionHelper.createException(response))
                }
            }
    }

}
