/*
 * Builds a WebResourceResponse with empty MIME type, empty encoding and a zero-length body stream.
 */
package ru.obretec.ebs.common.esia.utils

import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream

fun emptyWebResourceResponse(): WebResourceResponse {
    return WebResourceResponse(
                    "",
                    "",
                    ByteArrayInputStream(ByteArray(0))
    )
}
