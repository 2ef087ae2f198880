/*
 * One token send attempt, with its status and the number of retries used so far, starting at 0.
 */
package ru.obretec.ebs.feature.push.entity

data class SendPushTokenRequest(
    val pushToken: PushToken,
    val status: SendPushTokenStatus,
    val retryCount: Int = 0
)
