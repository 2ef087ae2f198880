/*
 * Sealed base class for logout rules that check the request path or the error code parsed from the
 * response body.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout.cases

import okhttp3.Response
import ru.obretec.ebs.common.network.readBodyString
import ru.obretec.ebs.core.exception.EbsExceptionHelper

sealed class RequestLogoutCase : ILogoutCase {

    /**
     * A null body or a null parse result falls back to an empty string instead of throwing.
     */
    protected fun hasErrorCode(response: Response, vararg errorCodes: String): Boolean {
        val body = response.readBodyString().orEmpty()
        val errorCode = EbsExceptionHelper.parseErrorResponse(body)?.errorCode().orEmpty()
        return errorCodes.contains(errorCode)
    }

    /**
     * This is a substring test on the encoded path, so detectedPath may match anywhere in it, not
     * only at the start.
     */
    protected fun matchesRequestPath(response: Response, detectedPath: String): Boolean {
        return response.request.url.encodedPath.contains(detectedPath)
    }
}
