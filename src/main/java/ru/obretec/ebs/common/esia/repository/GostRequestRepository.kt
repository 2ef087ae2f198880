/*
 * Implements the repository by handing each HTTPS request unchanged to the request processor, and
 * by keeping the redirect address in key storage under a fixed key, so the value outlives this
 * object.
 */
package ru.obretec.ebs.common.esia.repository

import java.net.MalformedURLException
import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse
import ru.obretec.ebs.common.esia.data.api.IRequestProcessor
import ru.obretec.ebs.common.storage.api.IKeyStorage

class GostRequestRepository(
    private val api: IRequestProcessor,
    private val keyStorage: IKeyStorage
) : IGostRequestRepository {

    @Throws(MalformedURLException::class)
    override fun sendRequest(
        url: String,
        method: HttpsMethod,
        headers: Map<String, String>,
        body: String?
    ): HttpsResponse {
        return api.sendRequest(url, method, headers, body)
    }

    /**
     * Reads give an empty string when nothing is stored under the key; each write is followed by
     * commit() on the storage.
     */
    override var redirectUrl: String
        get() = keyStorage.getString(REDIRECT_URL_KEY).orEmpty()
        set(value) {
            keyStorage.putString(REDIRECT_URL_KEY, value)
                .commit()
        }

    companion object {
        private const val REDIRECT_URL_KEY = "esia.redirect_url"
    }
}
