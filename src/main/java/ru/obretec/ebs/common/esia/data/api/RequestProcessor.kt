package ru.obretec.ebs.common.esia.data.api

import com.google.gson.Gson

import java.net.MalformedURLException

import ru.obretec.ebs.common.esia.client.https.client.HttpsClient
import ru.obretec.ebs.common.esia.client.https.request.HttpsMethod
import ru.obretec.ebs.common.esia.client.https.request.HttpsRequest
import ru.obretec.ebs.common.esia.client.https.request.HttpsResponse
import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider

/**
 * Процессор запросов к ЕСИА.
 * */
class RequestProcessor(
    private val httpClientProvider: IEsiaOkHttpProvider,
    private val gson: Gson
): IRequestProcessor {

    /**
     * HTTPS клиент.
     * */
    private val client: HttpsClient by lazy { createClient() }

    /**
     * Создать HTTPS клиент.
     * */
    private fun createClient(): HttpsClient {
        // Runs once, on the first sendRequest. Kotlin's lazy is synchronized by default, so
        // concurrent first calls still build one HttpsClient, and every request reuses it.
        return HttpsClient(httpClientProvider.getHttpClient(), gson)
    }

    /**
     * Выполнить запрос.
     * @param url Строка с URL.
     * @param method Метод запроса.
     * @param headers Заголовки.
     * @param body Тело запроса.
     * */
    @Throws(MalformedURLException::class)
    override fun sendRequest(url: String, method: HttpsMethod, headers: Map<String, String>, body: String?): HttpsResponse {
        val builder = HttpsRequest.Builder<HttpsResponse>(method, url).headers(headers)
        // A null body skips builder.body entirely, so no body is set on the request here.
        if (body != null) builder.body(body)
        val request = builder.build()
        return client.execute(request)
    }

}
