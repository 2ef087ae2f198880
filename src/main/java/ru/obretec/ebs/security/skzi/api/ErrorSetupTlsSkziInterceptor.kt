package ru.obretec.ebs.security.skzi.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Put on the fallback client that is built when the GOST TLS set-up failed: every request through
 * it fails with [SetupTlsSkziException] instead of going out without GOST TLS.
 */
class ErrorSetupTlsSkziInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = throw SetupTlsSkziException()
}
