/*
 * Gives ICoreApiProvider its base URL, taken from ApiParameters.
 */
package ru.obretec.ebs.core.base.data.provider

import com.google.gson.Gson
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiParameters
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider

class ApiProvider(
    okHttpClientProvider: IOkHttpClientProvider,
    gson: Gson,
    params: ApiParameters,
) : ICoreApiProvider(gson, okHttpClientProvider) {
    /**
     * Read once at construction, so later calls keep returning this value even if params would
     * give another.
     */
    private val baseUrl = params.baseUrl()

    override fun getBaseUrl(): String = baseUrl
}
