/*
 * Wraps a remote pin service in cold flows that create, read the status of, update and delete a
 * pin tied to a login and device. Each flow looks up the Retrofit interface through the core API
 * provider when it is collected, formats the request id, and then either emits one value or throws
 * an exception built from the HTTP response. Status reads also pass through a cache strategy that
 * keeps the result in preferences under a single key.
 */
package ru.obdafen.headless.pinservice.impl.data.datasource

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import ru.obdafen.core.data.database.api.preferences.PreferencesStorage
import ru.obdafen.headless.pinservice.impl.data.model.PinServiceBody
import ru.obdafen.headless.pinservice.impl.data.network.PinServiceApi
import ru.obdafen.headless.pinservice.impl.domain.PinServiceRepositoryApi
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.network.cache.ExtendedCacheStrategyCoroutines
import ru.obretec.ebs.common.network.cache.withCacheSuspend
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider

internal class PinServiceRepository(
    private val apiProvider: ICoreApiProvider,
    private val gson: Gson,
    private val cacheStorage: PreferencesStorage
) : PinServiceRepositoryApi {

    override suspend fun createPin(
        requestId: String,
        login: String,
        deviceId: String,
        pin: String
    ): Flow<Unit> = flow {
        getApi()
            .postPin(
                Network.formatRequestId(requestId),
                PinServiceBody(login, deviceId, pin)
            ).run {
                // Only code 200 counts as success, so a 204 or any other 2xx response throws just
                // like an error status.
                if (isOk()) emit(Unit) else throw EbsExceptionHelper.createException(this)
            }
    }

    override suspend fun getPinStatus(
        requestId: String,
        login: String,
        deviceId: String,
        isEnabled: Boolean,
        isForced: Boolean
    ): Flow<Boolean> = flow {
        // The network lambda yields true or false through validateResponse. The isEnabled and
        // isForced flags go straight to the cache strategy, which writes and reads the value as a
        // string under one preferences key.
        withCacheSuspend(
            {
                getApi()
                    .getPinStatus(Network.formatRequestId(requestId), login, deviceId)
                    .run { validateResponse() }
            },
            gson,
            Boolean::class.java,
            ExtendedCacheStrategyCoroutines(
                isEnabled,
                5000L,
                isForced,
                { v -> cacheStorage.putString("verification_code.status", v) },
                { cacheStorage.getString("verification_code.status") }
            )
        ) { it as Boolean }.run {
            emit(this as Boolean)
        }
    }

    override suspend fun deletePin(
        requestId: String,
        login: String,
        deviceId: String
    ): Flow<Unit> = flow {
        getApi()
            .deletePin(
                Network.formatRequestId(requestId),
                login,
                deviceId
            ).run {
                // The same 200-only rule applies here, so a delete that answers 204 is raised as
                // an exception.
                if (isOk()) emit(Unit) else throw EbsExceptionHelper.createException(this)
            }
    }

    override suspend fun updatePin(
        requestId: String,
        login: String,
        deviceId: String,
        pin: String
    ): Flow<Unit> = flow {
        getApi()
            .patchPin(
                Network.formatRequestId(requestId),
                PinServiceBody(login, deviceId, pin)
            ).run {
                if (isOk()) emit(Unit) else throw EbsExceptionHelper.createException(this)
            }
    }

    // 200 means the code is enabled, 204 means it is not; anything else is an error
    private fun Response<*>.validateResponse() =
        when {
            isOk() -> true
            // Any other successful code, for example 201, falls through to the exception branch.
            isNoContent() -> false
            else -> throw EbsExceptionHelper.createException(this)
        }

    /**
     * This blocks the collecting coroutine's thread until the provider returns the interface, and
     * the lookup repeats on every collection.
     */
    private fun getApi(): PinServiceApi =
        apiProvider.getApi(PinServiceApi::class.java)
            .blockingGet()

    private fun Response<*>.isOk() = isSuccessful && code() == 200

    private fun Response<*>.isNoContent() = isSuccessful && code() == 204

    companion object
}
