package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.AuthIdentityProviderResponse

interface IAuthIdentityProviderRepository {

    /**
     * The identity providers the server offers, from the cache unless [forceRefresh]; [auth] is
     * sent as the request's authorization.
     */
    fun getIdentityProviders(forceRefresh: Boolean, auth: String?): Single<List<AuthIdentityProviderResponse>>
}
