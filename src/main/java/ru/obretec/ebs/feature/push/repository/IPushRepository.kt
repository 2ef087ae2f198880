/*
 * Declares sending a push hash for an instance, and saving and loading the push token.
 */
package ru.obretec.ebs.feature.push.repository

import io.reactivex.Single
import ru.obretec.ebs.feature.push.entity.PushHash
import ru.obretec.ebs.feature.push.entity.PushToken

interface IPushRepository {

    fun sendPushHash(instanceId: String, pushHash: PushHash): Single<PushHash>

    fun saveToken(value: PushToken)

    fun loadToken(): PushToken
}
