package ru.obretec.ebs.verification.adapter.base.data.provider

import io.reactivex.Single
import okhttp3.Response

/**
 * Provides remote API access to EBS instance.
 */
interface IRemoteEbsSessionProvider {

    /**
     * Runs EBS session fetching.
     *
     * @return response for backend API call.
     */
    fun fetchSession(
        uri: String,
        cookie: String
    ): Single<Response>
}
