/*
 * Matches a 403 response whose error body carries the code MOB-000133.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout.cases

import okhttp3.Response

data object AccessDeniedAndErrorCode000133LogoutCase : RequestLogoutCase() {
    private const val ACCESS_DENIED = 403
    private const val ERROR_CODE_000133 = "MOB-000133"

    /**
     * The status is checked first, so the body is parsed only for 403 responses.
     */
    override fun matches(response: Response) =
        response.code == ACCESS_DENIED &&
            hasErrorCode(response, ERROR_CODE_000133)
}
