package ru.obretec.ebs.verification.adapter.base.data.provider

import io.reactivex.Single
import ru.obretec.ebs.verification.adapter.base.data.remote.IRemoteAdapterApi

/**
 * Provides access to cached [IRemoteAdapterApi] instances.
 */
interface IRemoteAdapterApiProvider {

    /**
     * Return Adapter API access instance.
     *
     * @param apiUri root path for Adapter API.
     * @return [IRemoteAdapterApi] instance.
     */
    fun getApi(apiUri: String): Single<IRemoteAdapterApi>
}
