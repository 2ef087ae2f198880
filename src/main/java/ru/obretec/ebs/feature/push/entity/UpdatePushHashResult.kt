/*
 * Copy helpers on SendPushTokenRequest: one marks a request finished (NONE), the other marks it
 * RETRY and adds one to retryCount.
 */
package ru.obretec.ebs.feature.push.entity

fun SendPushTokenRequest.withNoneStatus() = copy(status = SendPushTokenStatus.NONE)

fun SendPushTokenRequest.withIncrementedRetry() =
    copy(status = SendPushTokenStatus.RETRY, retryCount = retryCount + 1)
