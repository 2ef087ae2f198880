package ru.obretec.mobile.ebs.presentation.registration

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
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
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.esia.delegated.EsiaDelegationFragmentHelper
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment
import stub.server.StubServer
import stub.server.StubTls

/** Job 2: the sign-in through the state-services account, as the login screen's WebView drives its presenter. */
@RunWith(RobolectricTestRunner::class)
class AuthRegistrationPresenterTest {

    private val server = StubServer.shared
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val screens = mutableListOf<String>()
    private lateinit var presenter: AuthRegistrationPresenter
    /** Moxy holds its views weakly: the test keeps the view. */
    private lateinit var view: AuthRegistrationView

    @Before
    fun openScreen() {
        StubTls.trustAppCertificates()
        val app = (RuntimeEnvironment.getApplication() as BaseApp).appComponent
        // The crypto set-up of the start (job 1), which the GOST pages of the sign-in need.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        val state = app.getCoreComponent().skziLibStateHolder()
        val end = System.currentTimeMillis() + 60_000
        while (state.currentState() !is SkziLibState.Finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        app.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.filterIsInstance<Forward>().forEach { screens += it.screen.screenKey }
            }
        })
        val fragment = AuthRegistrationFragment()
        app.getAuthPresentComponent().inject(fragment)
        presenter = fragment.createPresenter()
        presenter.setAuthRequest(AuthRequest.Esia)
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRegistrationView::class.java)) { p, m, a ->
            if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
            else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
        } as AuthRegistrationView
        presenter.attachView(view)
    }

    private fun await(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 60_000
        while (synchronized(calls) { calls.none { it.first == name || it.first == "showErrorInfo" } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return synchronized(calls) { calls.firstOrNull { it.first == name }?.second ?: throw AssertionError("no $name in $calls") }
    }

    /** What the WebView hands the presenter for each page request (AuthWebClientGOST.shouldInterceptRequest). */
    private fun request(url: String, method: String = "GET", body: String? = null): String {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = method == "POST"
            override fun getMethod() = method
            override fun getRequestHeaders() =
                if (body != null) mapOf("Content-Type" to "application/x-www-form-urlencoded") else emptyMap<String, String>()
        }
        return presenter.processUrl(request, body)?.data?.bufferedReader()?.readText().orEmpty()
    }

    @Test
    fun signInOnTheStateServicesPageRegistersTheUserAndOpensTheConsent() {
        presenter.startAuthorization()
        val authUrl = await("openEsiaUrl")[0] as String
        val page = request(authUrl)
        val requestId = Regex("name=\"request\" value=\"(\\w+)\"").find(page)!!.groupValues[1]
        request(Uri.parse(authUrl).buildUpon().path("/idp/login/pwd/do").clearQuery().build().toString(), "POST",
            "request=$requestId&login=ivanov&password=secret-1")
        val end = System.currentTimeMillis() + 60_000
        while (screens.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(Screens.PersonalData().screenKey), screens)
        assertTrue(synchronized(server.state) { "ivanov" in server.state.sessions.values })
    }

    @Test
    fun aReturnAddressWithACodeTheServerRefusesShowsTheErrorAndSignsNobodyIn() {
        presenter.startAuthorization()
        val redirectUri = Uri.parse(await("openEsiaUrl")[0] as String).getQueryParameter("redirect_uri")
        val sessions = synchronized(server.state) { server.state.sessions.size }
        presenter.startAuthWithUrl("$redirectUri?code=forged&state=forged")
        assertTrue(await("showErrorInfo")[0] is ErrorInfo)
        assertEquals(emptyList<String>(), screens)
        assertEquals(sessions, synchronized(server.state) { server.state.sessions.size })
    }

    @Test
    fun aDelegatedSignInThatCannotStartGoesOnWithTheStateServicesPage() {
        presenter.attachDelegationHelper(object : EsiaDelegationFragmentHelper() { override val fragment = Fragment() })
        val delegations = synchronized(server.state.esia) { server.state.esia.delegations.size }
        presenter.startAuthorization()
        assertTrue((await("openEsiaUrl")[0] as String).contains("/aas/oauth2/ac?"))
        // The stand opened the delegated session; the Gosuslugi app's sign-in could not start.
        assertEquals(delegations + 1, synchronized(server.state.esia) { server.state.esia.delegations.size })
    }
}
