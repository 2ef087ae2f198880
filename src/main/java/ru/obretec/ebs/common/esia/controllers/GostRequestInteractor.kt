/*
 * Sends web-view requests through the repository's HTTPS client instead of the web view, adding
 * cookies from the platform cookie store, following redirects itself and putting a bundled
 * form-data script into HTML pages. interceptRequest calls performRequest, which calls itself for
 * each redirect and copies Set-Cookie values into GostSessionCookieHandler on every hop. The chain
 * stops early when a redirect target starts with the URL last given to loadUrl, and that target is
 * returned to the caller. The other predicates sort hosts and paths by fixed lists and patterns.
 */
package ru.obretec.ebs.common.esia.controllers

import android.content.Context
import android.net.Uri
import ru.obretec.ebs.common.esia.client.https.client.headerMap
import ru.obretec.ebs.common.esia.client.https.client.location
import ru.obretec.ebs.common.esia.client.https.client.setCookie
import ru.obretec.ebs.common.esia.client.https.client.isRedirect
import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse
import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler
import ru.obretec.ebs.common.esia.extractEsiaError
import ru.obretec.ebs.common.esia.models.InterceptRequest
import ru.obretec.ebs.common.esia.models.RequestResult
import ru.obretec.ebs.common.esia.parseUri
import ru.obretec.ebs.common.esia.repository.IGostRequestRepository
import ru.obretec.ebs.common.ext.base.UrlHelper
import ru.obretec.ebs.common.ext.base.millisToNanos
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.ErrorHandlingStrategy
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder
import java.io.InputStream
import java.net.ProtocolException

internal class GostRequestInteractor(
    private val repository: IGostRequestRepository,
    private val cookieHandler: GostSessionCookieHandler,
    private val eventsRecorder: IEsiaWebViewEventsRecorder,
    context: Context,
) : IGostRequestInteractor {

    /**
     * A host passes if any pattern is found anywhere in it; the lookahead turns away gosuslugi.ru
     * hosts that begin with map or cbn, so "cbn.gosuslugi.ru" gives false.
     */
    private val hostPatterns: List<Regex> = listOf(
        "^(?!(map)|(cbn)).*\\.gosuslugi\\.ru",
        "rsa.bio.rt.ru",
        "gost.obdafen.ru",
    ).map(::Regex)

    private val bannerHosts = listOf("af.gosuslugi.ru", "sfd.gosuslugi.ru", "cbn.gosuslugi.ru")
    private val bannerPaths = listOf("/api/quadrupel/v1/banners")

    private val loginPaths = listOf(
        "/idp/profile/SAML2/Redirect/SSO",
        "/idp/rlogin/",
        "/idp/login/pwd/do",
        "/idp/login/pwd/inforeq",
        "/idp/login/otp/do",
        "/aas/oauth2/ac",
        "/aas/oauth2/saml/SAMLAssertionConsumer",
        "/aas/oauth2/grant.html",
        "/login",
        "/vrf",
    )

    /**
     * The asset is read once, in the constructor, so a missing asset makes construction fail.
     */
    private val formDataScript = context.assets.open("esia_form_data.js").reader().use { it.readText() }

    override fun loadUrl(url: String) {
        // Nothing is fetched here; the value only becomes the prefix that isRepositoryUrl checks
        // during redirects.
        repository.redirectUrl = url
    }

    override fun removeAllCookies() {
        cookieHandler.removeAllCookies2()
    }

    override fun clearSessionCookies() {
        cookieHandler.clear()
    }

    override fun matchesHostPattern(host: String?) = hostPatterns.any { host != null && it.containsMatchIn(host) }

    override fun isBannerHost(host: String?) = host in bannerHosts

    override fun isBannerPath(path: String?) = path in bannerPaths

    override fun isNotLoginPath(path: String?): Boolean {
        // A null argument or a null parse result gives false, so such input counts as a login
        // path.
        val uri = path?.parseUri() ?: return false
        val inputPath = uri.path?.trim('/') ?: ""
        return inputPath !in loginPaths.map { it.trim('/') }
    }

    override fun isVrfPath(uri: Uri?) = uri?.path?.contains("/vrf") ?: false

    /**
     * An unknown method name makes valueOf throw, and the catch below handles it like any other
     * failure.
     */
    override fun interceptRequest(request: InterceptRequest): RequestResult = try {
        performRequest(
            url = request.url,
            method = HttpsMethod.valueOf(request.method),
            headers = request.headers,
            body = request.body,
        ).let { result ->
            if (result.contentType == "text/html" && result.inputStream != null) {
                result.copy(inputStream = injectFormDataScript(result.inputStream))
            } else {
                result
            }
        }
    } catch (exc: Exception) {
        val url = request.url
        val urlClean = UrlHelper.stripQuery(url)
        // Failures for static files are thrown again to the caller, and all others turn into a
        // PARTIAL error result; "logo.PNG" matches because case is ignored.
        if (!staticResourcePattern.containsMatchIn(urlClean)) {
            RequestResult(
                error = EbsException(
                    url = url,
                    throwable = exc,
                    userAgent = request.headers["User-Agent"] ?: "",
                    errorHandlingStrategy = ErrorHandlingStrategy.PARTIAL,
                )
            )
        } else throw exc
    }

    /**
     * On a redirect it calls itself with GET, no body and the caller's original headers, so
     * cookies are read again for the new URL. Each level overwrites redirectedFrom and
     * redirectedTo, so the outermost call's values win: the first URL and its first redirect
     * target.
     */
    private fun performRequest(
        url: String,
        method: HttpsMethod,
        headers: Map<String, String>,
        body: String?,
        redirects: Int = 0,
    ): RequestResult {
        // With map plus, a Cookie value from the store replaces any Cookie header the caller sent;
        // with no stored cookies the headers stay as they are.
        val requestHeaders = headers + cookieHandler.getCookie2(url)
            ?.let { mapOf("Cookie" to it) }
            .orEmpty()
        val response: HttpsResponse = repository.sendRequest(
            url = url,
            method = method,
            headers = requestHeaders,
            body = body,
        )

        // It records every hop, redirects included.
        eventsRecorder.recordRequest(
            statusCode = response.responseCode,
            url = url,
            requestTimeNs = millisToNanos(response.requestTime),
            responseTimeNs = millisToNanos(response.responseTime),
        )

        var result = RequestResult(
            contentType = response.contentType,
            encoding = response.contentEncoding,
            headers = response.headerMap,
            inputStream = response.inputStream,
            statusCode = response.responseCode,
            statusMessage = response.statusMessage,
        )

        // Получение и сохранение кук для следующих запросов.
        val hasSetCookie = cookieHandler.hasSetCookieHeader(response)
        // Cookies go into the platform store for this URL and into the handler's name-value map.
        if (hasSetCookie) {
            val setCookies = response.setCookie
            cookieHandler.setCookies(setCookies, url)
            cookieHandler.storeCookies(setCookies, url)
        }

        // Конструирование адреса, если редирект локальный.
        val location = response.location.let { location ->
            if (location.isNotEmpty() && location.parseUri().isRelative) {
                url.parseUri().buildUpon().clearQuery().path("").build().toString() +
                    location.let { if (it.startsWith("/")) it else "/$it" }
            } else location
        }

        // Если необходим редирект.
        if (response.isRedirect) {
            // Пустой адрес редиректа: возвращаем текущий результат.
            if (location.isEmpty()) return result
            // Для адреса репозитория возвращаем его вместе с ошибкой, извлечённой из адреса.
            if (isRepositoryUrl(location)) {
                // The chain is not followed further; the caller gets the target and whatever
                // extractEsiaError finds in it.
                result = result.copy(
                    redirectUrl = location,
                    error = Uri.parse(location).extractEsiaError(),
                )
                return result
            }
            // Обработка кук.
            if (hasSetCookie) {
                // The same cookies are also stored under the target URL, so the next hop's
                // getCookie2 finds them.
                cookieHandler.setCookies(response.setCookie, location)
            }
            // A redirect loop ends in an exception, which interceptRequest and the web client catch.
            if (redirects >= MAX_REDIRECTS) throw ProtocolException("Too many redirects: $redirects")
            // Выполняем редирект в том же клиенте.
            return performRequest(
                url = location,
                method = HttpsMethod.GET,
                headers = headers,
                body = null,
                redirects = redirects + 1,
            ).copy(
                redirectedFrom = url,
                redirectedTo = location,
            )
        }

        return result
    }

    fun isRepositoryUrl(url: String): Boolean = url.startsWith(repository.redirectUrl)

    /**
     * The whole body is read into memory; when no head tag is found, the same text comes back as a
     * new stream.
     */
    private fun injectFormDataScript(stream: InputStream): InputStream {
        val htmlContent = stream.bufferedReader().use { it.readText() }
        // "<head" must be followed by whitespace, ">" or "/", so "<header" is skipped.
        val headStart = Regex("<head[\\s>/]").find(htmlContent)?.range?.first
            ?: return htmlContent.toByteArray().inputStream()
        val htmlBeforeHead = htmlContent.substring(0, headStart)
        val htmlAfterHead = htmlContent.substring(headStart + "<head".length)
        val head = "<head" + htmlAfterHead.substringBefore(">") + ">"
        val htmlHeadRest = htmlAfterHead.substringAfter(">")
        // The script goes right after the head tag's closing ">": "<head lang=x><title>" becomes
        // "<head lang=x>", the script block, then "<title>".
        return "$htmlBeforeHead$head\n\t\t<script type=\"text/javascript\">\n$formDataScript\n</script>\n$htmlHeadRest"
            .toByteArray().inputStream()
    }

    private companion object {
        /**
         * A redirect seen at depth 20 throws, so at most 20 redirects are followed.
         */
        private const val MAX_REDIRECTS = 20

        /**
         * The match is anchored at the end, so a path ending in "banners" counts as a static
         * resource too.
         */
        private val staticResourcePattern = Regex(
            ".*((\\.(bmp|gif|jpe?g|png|tiff?|mid|mp2|mp3|mp4|wav|avi|woff|woff2|" +
                    "svg|css|mov|mpeg|ram|m4v|pdf|rm|smil|wmv|swf|wma|zip|rar|gz|tar|ico))|(banners))$",
            RegexOption.IGNORE_CASE
        )
    }
}
