/*
 * Robolectric tests for the ESIA sign-in presenter of the verification flow, run against the stub
 * server. openScreen trusts the stub's certificates and runs the crypto set-up until it reaches
 * Finished. It then installs a navigator that records Forward and Replace screen keys, injects the
 * presenter for input and attaches a recording proxy view. Tests call the presenter and feed it
 * page requests through request, as the WebView would, then wait in await for a named view call or
 * an error. Every access to calls is made under a lock on calls itself.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import io.reactivex.disposables.Disposable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationMode
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.ebs.EsiaAuthEbsFragment
import stub.server.StubServer
import stub.server.StubTls

/** Job 8: another app asks for a verification; the user signs in through the state-services page of the adapter. */
@RunWith(RobolectricTestRunner::class)
class EsiaAuthEbsPresenterTest {

    private val server = StubServer.shared
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val screens = mutableListOf<String>()
    /**
     * Lazy, so the application's component is looked up on first use.
     */
    private val app by lazy { (RuntimeEnvironment.getApplication() as BaseApp).appComponent }
    private lateinit var presenter: EsiaAuthEbsPresenter
    /** Moxy holds its views weakly: the test keeps the view. */
    private lateinit var view: EsiaAuthEbsView

    /** What the bank's app puts in its intent (ebs.sdk.request.*), read by parseVerificationInput. */
    private val input = VerificationInput(mode = VerificationMode.VER_ADAPTER_V1).apply {
        requestId = "bank-request-1"
        requestSid = "bank-sid-1"
        requestInfoSystem = "bank"
        // The adapter's address, the one the presenter is expected to start the sign-in from.
        requestAdapterUri = "https://int.service.example/adapter/"
    }

    @Before
    fun openScreen() {
        StubTls.trustAppCertificates()
        // The crypto set-up of the start (job 1), which the GOST pages of the sign-in need.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        // awaitTrue does not assert, so after 60 s set-up goes on even if the state never reaches
        // Finished.
        awaitTrue { app.getCoreComponent().skziLibStateHolder().currentState() is SkziLibState.Finished }
        app.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                // Only Forward and Replace commands are recorded, as screen keys in arrival order;
                // all other commands are ignored.
                commands.forEach { if (it is Forward) screens += it.screen.screenKey; if (it is Replace) screens += it.screen.screenKey }
            }
        })
        // The fragment serves only as an injection target for its presenter; it is never added to
        // an activity.
        presenter = EsiaAuthEbsFragment().also { app.getVerificationPresentComponent(input).inject(it) }.presenter
        // The arguments are set before attachView, so the presenter holds the input when the view
        // arrives.
        presenter.setScreenArgs(input)
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EsiaAuthEbsView::class.java)) { p, m, a ->
            if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
            else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
        } as EsiaAuthEbsView
        presenter.attachView(view)
    }

    /**
     * Polls for up to 60 s, running the main looper and sleeping 20 ms between checks; it returns
     * silently on timeout.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun await(name: String): List<Any?> {
        // The wait also ends on showErrorInfo, so an error stops it early instead of using up the
        // full 60 s.
        awaitTrue { synchronized(calls) { calls.any { it.first == name || it.first == "showErrorInfo" } } }
        // Returns the arguments of the first call with that name; otherwise it throws and lists
        // every recorded call.
        return synchronized(calls) { calls.firstOrNull { it.first == name }?.second ?: throw AssertionError("no $name in $calls") }
    }

    /** What the WebView hands the presenter for a page request (AuthWebClientGOST.shouldInterceptRequest). */
    private fun request(url: String, method: String = "GET", body: String? = null) = presenter.processRequest(object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = body != null
        override fun getMethod() = method
        override fun getRequestHeaders() = body?.let { mapOf("Content-Type" to "application/x-www-form-urlencoded") } ?: emptyMap()
    }, body)

    @Test
    fun signInOnTheAdaptersPageOpensTheVerificationSessionAndItsStart() {
        presenter.tryStartEsia()
        // The URL given to loadVerificationUrl is requested through the presenter, and its
        // response body is read as the page.
        val page = request(await("loadVerificationUrl")[0] as String)!!.data.bufferedReader().readText()
        // Takes the value of the page's hidden "request" field, which the login post below must
        // send back.
        val requestId = Regex("name=\"request\" value=\"(\\w+)\"").find(page)!!.groupValues[1]
        // Posts the password form as the page would, with the request id and the user's
        // credentials.
        request("https://esia-portal1.test.gosuslugi.ru/idp/login/pwd/do", "POST", "request=$requestId&login=kuznetsov&password=pw-8")
        awaitTrue { screens.isNotEmpty() }
        // Keys are cut to the part after the last '.' and then after the last '$', so
        // "a.b.Screens$StartEbsVerification" becomes "StartEbsVerification".
        assertEquals(listOf("StartEbsVerification"), screens.map { it.substringAfterLast('.').substringAfterLast('$') })
        // single fails unless exactly one adapter session carries the bank's sid.
        val adapter = synchronized(server.state.verification) { server.state.verification.adapterSessions.values.single { it.sid == "bank-sid-1" } }
        assertEquals("kuznetsov", adapter.user)
    }

    @Test
    fun aRequestTheAdapterRefusesShowsTheErrorInsteadOfThePage() {
        // The sid is emptied on the same input object the presenter was given in openScreen.
        input.requestSid = ""
        presenter.tryStartEsia()
        assertTrue(await("showErrorInfo")[0] is ErrorInfo)
        assertTrue(synchronized(calls) { calls.none { it.first == "loadVerificationUrl" } })
        // No navigation is expected: the error stays on this screen.
        assertEquals(emptyList<String>(), screens)
    }
}
