/*
 * Passes each response through unchanged and calls onLogout when any injected logout case matches
 * it.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout

import okhttp3.Interceptor
import okhttp3.Response
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase

class LogoutInterceptor(
    private val logoutCases: Set<ILogoutCase>,
) : Interceptor {
    /**
     * Set after construction; while it is null, matching responses trigger nothing.
     */
    var onLogout: (() -> Unit)? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        if (logoutCases.isEmpty()) {
            return response
        }

        // Only the first matching case counts, so the callback fires at most once per response.
        logoutCases
            .firstOrNull { it.matches(response) }
            ?.let { onLogout?.invoke() }

        return response
    }
}
