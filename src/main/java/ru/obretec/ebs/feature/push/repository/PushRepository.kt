/*
 * Sends the push hash to the server through an API taken from the core provider, and keeps the
 * push token in key storage under a fixed key.
 */
package ru.obretec.ebs.feature.push.repository

import io.reactivex.Single
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.isSuccessOrRedirectRetrofit
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.feature.push.data.remote.IPushRemoteApi
import ru.obretec.ebs.feature.push.data.serialization.loadPushToken
import ru.obretec.ebs.feature.push.data.serialization.savePushToken
import ru.obretec.ebs.feature.push.entity.PushHash
import ru.obretec.ebs.feature.push.entity.PushToken

class PushRepository(
    private val apiProvider: ICoreApiProvider,
    private val keyStorage: IKeyStorage
) : IPushRepository {
    private fun getRemoteApi(): Single<IPushRemoteApi> = apiProvider.getApi(IPushRemoteApi::class.java)

    /**
     * The instance id becomes a bearer authorization value. A success or redirect status yields
     * the same hash that was sent, and any other status becomes an error in the Single.
     */
    override fun sendPushHash(instanceId: String, pushHash: PushHash): Single<PushHash> =
        getRemoteApi().flatMap { api ->
            api.updatePushToken(
                authToken = Network.bearerAuthorization(instanceId),
                pushHash = pushHash
            )
        }.map { response ->
            when {
                response.isSuccessOrRedirectRetrofit() -> pushHash
                else -> throw EbsExceptionHelper.createException(response)
            }
        }

    override fun saveToken(value: PushToken) {
        keyStorage.savePushToken(storageKey, value).commit()
    }

    override fun loadToken(): PushToken {
        return keyStorage.loadPushToken(storageKey)
    }

    companion object {
        /**
         * saveToken and loadToken both use this key, so changing it loses access to a token that
         * was already stored.
         */
        private const val storageKey = "0578E057-D100-47F1-A04C-E65AC7F081B1"
    }
}
