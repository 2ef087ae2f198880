/*
 * Request states: NONE ends processing, NEW sends at once, and RETRY resends after a 10-second
 * wait.
 */
package ru.obretec.ebs.feature.push.entity

enum class SendPushTokenStatus {
    NONE, NEW, RETRY
}
