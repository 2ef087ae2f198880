/*
 * Drives the agreement-organisations presenter directly, without a screen. Each test stores an
 * external agreement with a given OGRN, attaches a proxy view that records every call, then pumps
 * the main looper until the presenter calls loadPage or showError. The crypto initialiser is
 * started before each test. The session id written to the app's key storage, whether or not the
 * stub server knows it, decides which of the two outcomes arrives, and the assertions read its
 * name and arguments.
 */
package ru.obretec.mobile.ebs.presentation.person

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.domain.extAgreement.entity.ExternalAgreement
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.StubServer
import stub.server.StubTls

/** Job 9: a partner asks the user to let an organisation use their biometrics; the screen opens the consent form. */
@RunWith(RobolectricTestRunner::class)
class AgreementOrganizationsPresenterTest {

    /**
     * The stub server shared across tests; its state is locked with synchronized whenever it is
     * read or changed here.
     */
    private val server = StubServer.shared
    private val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector
    /**
     * Each view call as a method name and its argument list, in call order. It is guarded by its
     * own lock because both the proxy's handler and the polling loop in open touch it.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** Held here: the presenter's view state keeps its views weakly. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgreementOrganizationsView::class.java)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    } as AgreementOrganizationsView

    @Before
    fun cryptoSetUp() {
        StubTls.trustAppCertificates()
        injector.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: io.reactivex.disposables.Disposable) = Unit
        }).start(true)
    }

    /**
     * Stores the agreement, attaches the view, then waits up to 40 seconds for loadPage or
     * showError. If neither arrives, first throws NoSuchElementException and the test fails.
     */
    private fun open(ogrn: String): Pair<String, List<Any?>> {
        injector.getAppComponent().externalAgreementInteractor()
            .setAgreement(ExternalAgreement("BANK", null, ogrn, false, "BANK", BioType.STANDARD))
        injector.getUserPresentComponent().getAgreementOrganizationsPresenter().attachView(view)
        val end = System.currentTimeMillis() + 40_000
        while (synchronized(calls) { calls.none { it.first == "loadPage" || it.first == "showError" } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return synchronized(calls) { calls.first { it.first == "loadPage" || it.first == "showError" } }
    }

    @Test
    fun signedInUserGetsTheStateServicesConsentFormForTheOrganisation() {
        // The stub maps the session id agreement-session to agreement-user, so the presenter's
        // request carrying that id is accepted.
        synchronized(server.state) { server.state.sessions["agreement-session"] = "agreement-user" }
        injector.getCoreComponent().appCryptKeyStorage().putString("session_id", "agreement-session").commit()
        val (name, args) = open("1027700132195")
        assertEquals("loadPage", name)
        // The page to load must start with the stub's /aas/oauth2/ac address, and the stub must
        // have recorded an organisation request for this OGRN.
        assertTrue(args[0] as String, (args[0] as String).startsWith(server.state.esia.base + "/aas/oauth2/ac"))
        assertTrue(synchronized(server.state.esia) { server.state.esia.orgRequests.values.any { it.ogrn == "1027700132195" } })
    }

    @Test
    fun withoutASessionTheServerRefusesAndTheErrorIsShown() {
        // No session on the stub carries this id, so the presenter answers with showError instead
        // of a page to load.
        injector.getCoreComponent().appCryptKeyStorage().putString("session_id", "unknown-session").commit()
        assertEquals("showError", open("1027700132195").first)
    }
}
