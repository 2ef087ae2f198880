/*
 * Acts on a possibly null notification and returns whether it was handled.
 */
package ru.obretec.ebs.feature.push.interactor

import ru.obretec.ebs.feature.push.entity.NotificationData

interface IPushHandler {
    fun handle(data: NotificationData?): Boolean
}
