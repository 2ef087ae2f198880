/*
 * Small OkHttp Response checks: Content-Type lookup, a 401 test and membership in
 * HttpResponseCode's code range.
 */
@file:JvmName("ResponseExtensionsKt")

package ru.obretec.ebs.common.network

import okhttp3.Response
import ru.obretec.ebs.common.network.model.HttpResponseCode

fun Response.getContentType(): String? = headers["Content-Type"]

fun Response.isUnauthorized() = code == 401

fun Response.isKnownHttpResponseCode() = code in HttpResponseCode.codeRange()
