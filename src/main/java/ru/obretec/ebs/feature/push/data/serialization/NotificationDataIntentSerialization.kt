/*
 * Copies NotificationData to and from Intent extras under title, message and redirectUrl; text
 * travels under the key message.
 */
package ru.obretec.ebs.feature.push.data.serialization

import android.content.Intent
import ru.obretec.ebs.feature.push.entity.NotificationData

internal fun Intent.fromIntent(): NotificationData = NotificationData().apply {
    title = getStringExtra("title") ?: ""
    text = getStringExtra("message") ?: ""
    // A missing redirectUrl is looked up again in the extras Bundle, and only then becomes an
    // empty string.
    redirectUrl = getStringExtra("redirectUrl")
        ?: extras?.getString("redirectUrl")
                ?: ""
}

internal fun Intent.toIntent(item: NotificationData) = putExtra("title", item.title)
    .putExtra("message", item.text)
    .putExtra("redirectUrl", item.redirectUrl)
