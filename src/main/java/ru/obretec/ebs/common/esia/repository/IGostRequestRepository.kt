/*
 * Declares the contract for sending HTTPS requests and for holding a redirect address; body
 * defaults to null, so callers may omit it for requests without a body.
 */
package ru.obretec.ebs.common.esia.repository

import java.net.MalformedURLException
import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse

interface IGostRequestRepository{
    @Throws(MalformedURLException::class)
    fun sendRequest(url: String,
                    method: HttpsMethod,
                    headers: Map<String, String>,
                    body: String? = null): HttpsResponse

    /**
     * Адрес перенаправления
     */
    var redirectUrl: String
}
