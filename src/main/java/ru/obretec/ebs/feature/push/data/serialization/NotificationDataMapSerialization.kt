/*
 * Builds NotificationData from a data map; missing keys become empty strings, and a non-String
 * value makes the cast throw.
 */
package ru.obretec.ebs.feature.push.data.serialization

import ru.obretec.ebs.feature.push.entity.NotificationData

internal fun Map<String, Any>.fromMap() = NotificationData().apply {
    title = this@fromMap["title"] as String? ?: ""
    text = this@fromMap["message"] as String? ?: ""
    redirectUrl = this@fromMap["redirectUrl"] as String? ?: ""
}
