package ru.obretec.ebs.core.oldcore.api.registration.ext

import android.net.Uri

/** The path holds a match of [regex]. */
fun Uri.isPathContains(regex: Regex): Boolean = path?.contains(regex) == true

/** The path's segments, joined by "/", hold [segments] (such as "/registration/start"). */
fun Uri.isSegmentsContains(segments: String): Boolean = pathSegments.joinToString("/", prefix = "/").contains(segments)
