/*
 * Supplies the OkHttp client that ICoreApiProvider builds APIs with.
 */
package ru.obretec.ebs.core.oldcore.api.data.provider

import okhttp3.OkHttpClient

interface IOkHttpClientProvider {

    fun getOkHttpClient(): OkHttpClient
}
