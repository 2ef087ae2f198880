/*
 * Null-safe NotificationData checks: content means at least one non-empty field, and the !! in
 * orEmpty is reached only after hasContent has ruled out null.
 */
package ru.obretec.ebs.feature.push.ext

import ru.obretec.ebs.feature.push.entity.NotificationData

fun NotificationData?.hasContent(): Boolean =
    this != null && (title.isNotEmpty() || text.isNotEmpty() || redirectUrl.isNotEmpty())

fun NotificationData?.orEmpty(): NotificationData =
    if (hasContent()) this!! else NotificationData()
