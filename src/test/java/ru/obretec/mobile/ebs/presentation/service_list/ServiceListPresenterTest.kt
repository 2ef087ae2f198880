package ru.obretec.mobile.ebs.presentation.service_list

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.service_list.model.CbsServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem
import stub.server.AccountState
import stub.server.StubServer
import stub.server.StubTls

/** Job 11: the services tab, the catalogue and the user's bank (CBS) services from the stand, through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ServiceListPresenterTest {

    private val server = StubServer.shared
    private val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Held here: the presenter's view state keeps its views weakly. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceListView::class.java)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    } as ServiceListView

    /** The crypto set-up of the start (the GOST clients wait for it), then the tab's presenter with its view. */
    private fun openTab(vararg outages: String): Pair<String, List<Any?>> {
        StubTls.trustAppCertificates()
        outages.forEach { server.state.outages += Regex(it) }
        injector.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: io.reactivex.disposables.Disposable) = Unit
        }).start(true)
        injector.getUserPresentComponent().getServiceListPresenter().attachView(view)
        val end = System.currentTimeMillis() + 40_000
        while (synchronized(calls) { calls.none { it.first == "setItems" || it.first == "showError" } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        server.state.outages.removeIf { it.pattern in outages }
        return synchronized(calls) { calls.first { it.first == "setItems" || it.first == "showError" } }
    }

    /** A user signed in on this device (the session and the device's certificate), as the sign-in leaves them. */
    private fun signIn(user: String) {
        synchronized(server.state) { server.state.sessions["$user-session"] = user }
        synchronized(server.state.account) { server.state.account.devices[user] = mutableListOf(AccountState.Device("$user-cert", "Pixel", "Pixel", "15")) }
        server.state.deviceUser = user
        injector.getCoreComponent().appCryptKeyStorage().putString("session_id", "$user-session").commit()
    }

    @Test
    fun signedInUserGetsTheBankServicesFirstThenTheCatalogue() {
        signIn("services-user")
        val (name, args) = openTab()
        assertEquals("setItems", name)
        @Suppress("UNCHECKED_CAST") val items = args[0] as List<ServiceListItem>
        assertEquals(listOf("Доступ банка к биометрии", "Открытие счёта по биометрии", "Получение кредита онлайн"),
            items.map { (it as ServiceListItem.Success).service.name })
        assertEquals(CbsServiceItem::class, items[0].type)
    }

    @Test
    fun bankServicesDownKeepsTheCatalogueWithAnErrorRowForThem() {
        signIn("cbs-down-user")
        @Suppress("UNCHECKED_CAST") val items = openTab("services/cbs$").second[0] as List<ServiceListItem>
        assertEquals(listOf("Открытие счёта по биометрии", "Получение кредита онлайн"),
            items.filterIsInstance<ServiceListItem.Success>().map { it.service.name })
        assertEquals(CbsServiceItem::class, (items.last() as ServiceListItem.Error).type)
    }

    @Test
    fun catalogueDownFallsBackToTheBankServicesAlone() {
        signIn("catalogue-down-user")
        @Suppress("UNCHECKED_CAST") val items = openTab("api/v1/services$").second[0] as List<ServiceListItem>
        assertEquals(listOf("Доступ банка к биометрии"), items.map { (it as ServiceListItem.Success).service.name })
    }
}
