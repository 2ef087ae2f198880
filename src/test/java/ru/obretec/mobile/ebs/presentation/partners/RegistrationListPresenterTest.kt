package ru.obretec.mobile.ebs.presentation.partners

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListPartnerViewItem
import stub.server.StubServer
import stub.server.StubTls

/** Job 10: the list of partner offices where biometrics are registered, loaded from the stand and searched. */
@RunWith(RobolectricTestRunner::class)
class RegistrationListPresenterTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Held here: the presenter's view state keeps its views weakly. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegistrationListView::class.java)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    } as RegistrationListView

    private fun await(): Pair<String, List<Any?>> {
        val end = System.currentTimeMillis() + 30_000
        while (synchronized(calls) { calls.none { it.first == "showPartners" || it.first == "showEmptyState" } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return synchronized(calls) { calls.first { it.first == "showPartners" || it.first == "showEmptyState" }.also { calls.clear() } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(shown: Pair<String, List<Any?>>) =
        (shown.second[0] as List<PartnerListPartnerViewItem>).map { it.partnerPlaceIndex.partnerPlace.name }

    @Test
    fun listShowsTheStandsOfficesAndTheSearchNarrowsThemByCity() {
        StubTls.trustAppCertificates()
        StubServer.shared
        val presenter = ((RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector).getUserPresentComponent().getRegistrationListPresenter()
        presenter.attachView(view)
        presenter.loadPartners(null, TypePartners.DEFAULT)
        presenter.showAllPartners()
        assertEquals(setOf("Банк, отделение на Тверской", "Банк, отделение на Невском", "МФЦ Центральный"), names(await()).toSet())
        presenter.searchPartners("Казань")
        assertEquals(listOf("МФЦ Центральный"), names(await()))
        presenter.searchPartners("Владивосток")
        assertEquals("showEmptyState", await().first)
    }
}
