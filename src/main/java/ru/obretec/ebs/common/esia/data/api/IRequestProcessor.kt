package ru.obretec.ebs.common.esia.data.api

import java.net.MalformedURLException

import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse

/**
 * Common contract for sending one request. An invalid url string surfaces to the caller as a
 * MalformedURLException.
 */
interface IRequestProcessor {
    /**
     * Выполнить запрос.
     * @param url Строка с URL.
     * @param method Метод запроса.
     * @param headers Заголовки.
     * @param body Тело запроса.
     * */
    @Throws(MalformedURLException::class)
    fun sendRequest(
        url: String,
        method: HttpsMethod,
        headers: Map<String, String>,
        body: String?
    ): HttpsResponse
}
