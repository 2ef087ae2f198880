/*
 * Supplies the remote EBS API to callers as a deferred Single.
 */
package ru.obretec.ebs.verification.ebs.base.data.provider

import io.reactivex.Single
import ru.obretec.ebs.verification.ebs.base.data.remote.IRemoteEbsApi

interface IRemoteEbsApiProvider {

    fun getRemoteApi(): Single<IRemoteEbsApi>

}
