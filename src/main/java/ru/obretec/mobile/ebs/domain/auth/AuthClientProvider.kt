/*
 * Builds an OkHttp client for IEsiaOkHttpProvider: each getHttpClient call makes a new builder,
 * lets the injected IOkHttpConfigurator change it, then builds a fresh client that is not shared
 * with other callers.
 */
package ru.obretec.mobile.ebs.domain.auth

import okhttp3.OkHttpClient

import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider
import ru.obretec.ebs.common.network.IOkHttpConfigurator

class AuthClientProvider(
    private val okHttpConfigurator: IOkHttpConfigurator
) : IEsiaOkHttpProvider {

    override fun getHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .apply { okHttpConfigurator.configure(this) }
        return builder.build()
    }
}
