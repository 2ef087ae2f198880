/*
 * Builds API URLs from relative paths and reads string resources with a fallback.
 */
package ru.obretec.mobile.ebs.ext

import android.content.Context
import androidx.annotation.StringRes

/**
 * Null or blank url gives null; one leading slash is dropped, so "api/" with "/v1" gives "api/v1".
 */
fun buildApiUrl(url: String?, apiUrl: String): String? =
    @Suppress("UselessCallOnNotNull")
    url?.takeIf { !it.isBlank() }
        ?.let {
            (if (it.startsWith('/')) it.substring(1)
            else it)
        }
        ?.let { "$apiUrl$it" }

/**
 * Ids of 0 or below return defaultValue.
 */
fun getStringOrDefault(@StringRes res: Int, context: Context, defaultValue: String = ""): String =
    if (res > 0) context.getString(res) else defaultValue
