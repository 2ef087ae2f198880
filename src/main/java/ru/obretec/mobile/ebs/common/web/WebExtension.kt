/*
 * Adds a String shortcut that parses the text as an Android Uri.
 */
package ru.obretec.mobile.ebs.common.web

import android.net.Uri

fun String.parseUri(): Uri {
    return Uri.parse(this)
}
