/*
 * Supplies the OkHttpClient that RequestProcessor fetches once, on its first request.
 */
package ru.obretec.ebs.common.esia.data.provider

import okhttp3.OkHttpClient

interface IEsiaOkHttpProvider {
    /** Получить [OkHttpClient]*/
    fun getHttpClient(): OkHttpClient
}
