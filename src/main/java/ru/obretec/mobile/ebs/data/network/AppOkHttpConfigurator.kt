/*
 * Extends the base OkHttp setup: the builder first gets the parent's redirect and timeout settings
 * through super.configure, then an AppHttpLoggingInterceptor set to BODY level, built from the
 * injected networkRequests and timeLogger.
 */
package ru.obretec.mobile.ebs.data.network

import okhttp3.OkHttpClient
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.AppHttpLoggingInterceptor
import ru.obretec.ebs.common.network.model.NetworkRequests

class AppOkHttpConfigurator(
    private val networkRequests: NetworkRequests,
    private val timeLogger: ITimeLogger
) : OkHttpConfigurator() {

    override fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder
            .apply { super.configure(this) }
            .addInterceptor(AppHttpLoggingInterceptor(networkRequests, timeLogger)
                .apply { setLevel(AppHttpLoggingInterceptor.Level.BODY) })

}
