/*
 * Entry points for reporting a known push token or fetching a fresh one later.
 */
package ru.obretec.ebs.feature.push.interactor

import ru.obretec.ebs.feature.push.entity.PushToken

interface IPushInteractor {
    fun sendToken(pushToken: PushToken)

    fun scheduleTokenFetch()
}
