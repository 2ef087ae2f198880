/*
 * Base client setup: HTTP and HTTPS redirects are not followed, the connect timeout is 30 seconds,
 * read 2 minutes and write 5 minutes; subclasses extend configure via super.
 */
package ru.obretec.mobile.ebs.data.network

import okhttp3.OkHttpClient
import ru.obretec.ebs.common.network.IOkHttpConfigurator
import java.util.concurrent.TimeUnit

open class OkHttpConfigurator : IOkHttpConfigurator {
    override fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
}
