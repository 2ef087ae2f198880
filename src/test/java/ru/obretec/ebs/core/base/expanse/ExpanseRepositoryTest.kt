/*
 * Runs the app-version request through a real Retrofit stack and checks the parsed result against
 * values put into the stub server's state.
 */
package ru.obretec.ebs.core.base.expanse

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obretec.ebs.common.storage.base.StringInMemoryKeyStorage
import ru.obretec.ebs.core.base.expanse.data.remote.IExpanseApi
import ru.obretec.ebs.core.base.expanse.repository.ExpanseRepository
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.ebs.core.params.api.entity.AppMarketType
import ru.obretec.ebs.core.params.api.entity.AppVersion
import ru.obretec.mobile.ebs.domain.dev.Config
import stub.server.StubServer
import stub.server.StubTls

/** The version check of the start against the stand that the default flavor names (the local stub server). */
class ExpanseRepositoryTest {

    @Test
    fun versionCheckReadsTheStandsVersionsAndStoreLinks() {
        // Called before any request, so the client accepts the stub server's certificates.
        StubTls.trustAppCertificates()
        val server = StubServer.shared
        // The stub server is shared, so its state is changed under the same lock that the other
        // tests take around it.
        synchronized(server.state.app) {
            server.state.app.minOsVersion = "26"
            server.state.app.minAppVersion = "9.1.0"
        }
        val flavor = Config.getFlavor(FlavorType.INTGOSTENV)
        val api = Retrofit.Builder().baseUrl(flavor.baseUrl + flavor.apiPathPrefix).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(IExpanseApi::class.java)
        // blockingGet holds the test thread until the request ends and rethrows its error, so a
        // failed call fails the test.
        val remote = ExpanseRepository(api, StringInMemoryKeyStorage()).getAppVersionRemote().blockingGet()
        // The server holds "26" as a string, while the assertion expects the integer 26, so the
        // response is parsed into a number on the way.
        assertEquals(26, remote.minOsVersion)
        assertEquals(AppVersion.fromString("9.1.0"), remote.minAppVersion)
        // Compared as a list, so the order of the store links matters, not only which ones are
        // present.
        assertEquals(listOf(AppMarketType.PLAY_MARKET, AppMarketType.RU_STORE, AppMarketType.APP_GALLERY), remote.storeLinks.map { it.type })
    }
}
