/*
 * Matches responses to a path containing /rs/person/me that return 401 with MOB-000131 or
 * MOB-000308, or 400 with MOB-000121.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout.cases

import okhttp3.Response

data object PersonMeRequestLogoutCase : RequestLogoutCase() {
    private const val ACCESS_DENIED = 401
    private const val BAD_REQUEST = 400

    private const val ERROR_CODE_000131 = "MOB-000131"
    private const val ERROR_CODE_000308 = "MOB-000308"
    private const val ERROR_CODE_000121 = "MOB-000121"

    override fun matches(response: Response): Boolean {
        // The path check runs first, so responses from other endpoints are rejected before their
        // body is read.
        if (!matchesRequestPath(response, "/rs/person/me")) {
            return false
        }

        // Each code counts only with its own status: a 401 carrying MOB-000121 does not match.
        return (
            response.code == ACCESS_DENIED &&
                hasErrorCode(response, ERROR_CODE_000131, ERROR_CODE_000308)
            ) ||
            (
                response.code == BAD_REQUEST &&
                    hasErrorCode(response, ERROR_CODE_000121)
                )
    }
}
