/*
 * Routes a notification: if the router accepts its redirect URL, it navigates back; otherwise it
 * opens the push dialog. Either way, handle returns true, and a null notification passes a null
 * URL to the router.
 */
package ru.obretec.ebs.feature.push.interactor

import ru.obretec.ebs.feature.push.entity.NotificationData
import ru.obretec.ebs.feature.push.navigation.IPushRouter

class PushHandler constructor(private val router: IPushRouter) : IPushHandler {
    override fun handle(data: NotificationData?): Boolean {
        if (router.handlePushUri(data?.redirectUrl)) {
            router.navigateBack()
        } else {
            router.openPushDialog()
        }
        return true
    }
}
