/*
 * Both helpers compare method names exactly and case-sensitively, either against the HttpsMethod
 * constants or against "POST".
 */
package ru.obretec.ebs.common.esia.client.https.extension

import android.webkit.WebResourceRequest
import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod

fun isMethodSupported(method: String) = HttpsMethod.values().map { it.name }.contains(method)

fun WebResourceRequest.isPost() = this.method == "POST"
