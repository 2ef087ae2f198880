/*
 * Carries one request's URL, method name, headers and optional body, kept intact under code
 * shrinking.
 */
package ru.obretec.ebs.common.esia.models

import androidx.annotation.Keep

@Keep
class InterceptRequest(
    val url: String,
    val method: String,
    val headers: Map<String, String>,
    val body: String?
)
