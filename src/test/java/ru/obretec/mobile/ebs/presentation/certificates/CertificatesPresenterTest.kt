package ru.obretec.mobile.ebs.presentation.certificates

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.domain.dev.Config
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem

/** Job 12: settings -> certificates, the CA certificates the app trusts, read from the flavor's bundled files. */
@RunWith(RobolectricTestRunner::class)
class CertificatesPresenterTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Held here: the presenter's view state keeps its views weakly. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CertificatesView::class.java)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    } as CertificatesView

    @Test
    fun listNumbersEveryBundledCaOfTheFlavor() {
        val presenter = ((RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector).getRegistrationPresentComponent().getCertificatesPresenter()
        presenter.attachView(view)
        presenter.init()
        val end = System.currentTimeMillis() + 20_000
        while (synchronized(calls) { calls.none { it.first == "updateItems" || it.first == "showErrorInfo" } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        val items = synchronized(calls) { calls.first { it.first == "updateItems" } }.second[0] as List<CertificateListItem>
        assertEquals(Config.getFlavor(FlavorType.INTGOSTENV).caFiles.size, items.size)
        assertEquals(items.indices.toList(), items.map { it.number })
    }
}
