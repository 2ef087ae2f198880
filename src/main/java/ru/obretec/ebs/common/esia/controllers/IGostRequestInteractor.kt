/*
 * Declares the contract between the web view and GostRequestInteractor: URL and cookie control,
 * host and path checks, and intercepted requests turned into RequestResult.
 */
package ru.obretec.ebs.common.esia.controllers

import android.net.Uri
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.esia.models.RequestResult

interface IGostRequestInteractor {
    fun loadUrl(url: String)
    fun removeAllCookies()
    fun clearSessionCookies()
    fun matchesHostPattern(host: String?): Boolean
    fun isBannerHost(host: String?): Boolean
    fun isBannerPath(path: String?): Boolean
    fun isNotLoginPath(path: String?): Boolean
    fun isVrfPath(uri: Uri?): Boolean
    fun interceptRequest(request: InterceptRequest): RequestResult
}
