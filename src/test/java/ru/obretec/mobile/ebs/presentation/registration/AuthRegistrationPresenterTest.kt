/*
 * Drives the sign-in page shown in the login screen's WebView against the stub server. One test
 * checks that the page is the stub's authorization address, that an empty password keeps the user
 * on that page with its own message, and that a correct password creates a server session and
 * opens the consent. The other sends the return address a made-up code and state and expects the
 * error view, with the session count unchanged.
 */
package ru.obretec.mobile.ebs.presentation.registration

import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.person.PersonalDataFragment
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment

/** Job 2: the sign-in through the state-services account, on the login screen's WebView, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AuthRegistrationPresenterTest {

    private val user = UserDriver()
    private val server = user.server

    @Test
    fun `the delegated sign-in that cannot start falls back to the page, whose own messages stay, and a login opens the consent`() {
        val page = user.openSignInPage()
        // The stand opened the delegated session; the Gosuslugi app's sign-in could not start here.
        assertTrue(synchronized(server.state.esia) { server.state.esia.delegations.isNotEmpty() })
        assertTrue(shadowOf(user.webView()).lastLoadedUrl.contains("/aas/oauth2/ac?"))

        // An empty password leaves the user on the same single fragment, with the WebView still
        // visible.
        assertTrue(user.logIn(page, "ivanov", "").contains("Введите логин и пароль."))
        assertTrue(user.fragments().single() is AuthRegistrationFragment)
        assertTrue(user.webView().isShown)

        user.logIn(page, "ivanov", "secret-1")
        user.untilShown<PersonalDataFragment>()
        user.untilText("Принять")
        assertTrue(synchronized(server.state) { "ivanov" in server.state.sessions.values })
    }

    @Test
    fun `a return address with a code the server refuses shows the error and signs nobody in`() {
        user.openSignInPage()
        val sessions = synchronized(server.state) { server.state.sessions.size }
        // The return address is taken from the loaded authorization URL, so the test follows
        // whatever redirect_uri the app sent.
        val redirectUri = Uri.parse(shadowOf(user.webView()).lastLoadedUrl).getQueryParameter("redirect_uri")
        user.web("$redirectUri?code=forged&state=forged")
        user.until(30, "error") { user.fragments().single().view?.findViewById<View>(R.id.error_view)?.isShown == true }
        // The count taken before the forged return must equal the count after it: no session was
        // added.
        assertEquals(sessions, synchronized(server.state) { server.state.sessions.size })
    }
}
