/*
 * Matches a 400 response whose content type is text/html.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout.cases

import okhttp3.Response
import ru.obretec.ebs.common.network.getContentType

object HtmlBodyAndErrorCode400LogoutCase : ILogoutCase {

    /**
     * Unlike RequestLogoutCase rules, this one never reads the body and checks no request path.
     */
    private fun isHtmlErrorResponse(response: Response): Boolean {
        val statusCode = response.code
        return statusCode == 400 &&
            response.getContentType() == "text/html"
    }
    override fun matches(response: Response): Boolean {
        return isHtmlErrorResponse(response)
    }
}
