/*
 * Drives the app end to end under Robolectric through a UserDriver and its stub server, and checks
 * both the screens and what the server recorded: sessions, agreements, the device user and the
 * requests it received. Each test that changes the server's state, such as the minimum version or
 * an outage, puts it back in a finally block, so the tests that follow see the state unchanged.
 */
package ru.obretec.mobile.ebs.ui.main

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity

/**
 * Job 1, the start: a fresh install from the launcher (the app's version check, the phone permission, random
 * numbers, the crypto set-up, a new PIN, the state-services sign-in, the consent) to the main screen, and the next
 * start with the version check and the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private val user = UserDriver()
    /**
     * A getter, so the application is looked up on each use. The cast to BaseApp fails if the test
     * runs with any other Application class.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as BaseApp).appComponent

    @Test
    fun `a fresh install signs in, and the next start asks for the PIN before the main screen`() {
        // Version checks are counted before the sign-in, so the assertions below compare
        // differences and not absolute counts.
        val checks = versionChecks()
        user.signIn("ivanov", "secret-1")

        assertEquals(SkziLibState.Finished, app.getCoreComponent().skziLibStateHolder().getState())
        // Read under the state's own lock, because the server's sign-in handler writes sessions
        // under that same lock.
        assertTrue(synchronized(user.server.state) { "ivanov" in user.server.state.sessions.values })
        assertTrue("ivanov" in user.server.state.account.personAgreements)
        assertEquals("ivanov", user.server.state.deviceUser)
        val appState = app.getCoreComponent().appStateRepository()
        assertTrue(appState.hasActiveSession() && app.getAppComponent().appInteractor().isLoggedIn())

        // The whole sign-in makes exactly one version request.
        assertEquals(checks + 1, versionChecks())
        // nextStartedActivity removes one intent from the shadow's queue and gives null when the
        // queue is empty, which ends the sequence, so every started activity is checked.
        assertTrue("the sign-in opens no self-registration", generateSequence { shadowOf(user.activity).nextStartedActivity }
            .none { it.component?.className == SelfRegActivity::class.java.name })

        user.finish()
        user.start()
        user.untilShown<PinCodeInputFragment>()
        // A restart makes one more version request before the PIN screen.
        assertEquals(checks + 2, versionChecks())
        user.untilText(user.activity.getString(R.string.pin_code_input_description_enter_pin))
        assertFalse("no menu past the PIN", user.isShown(R.id.main_bottom_menu))
        // A wrong PIN must bring up the check error within the given wait before the right PIN is
        // typed.
        user.keys("111111")
        user.untilText(user.activity.getString(R.string.pin_code_input_error_pin_check_text), 5)
        user.idle(2000)
        user.keys(UserDriver.PIN)
        user.untilShown<MainFragment>()
    }

    @Test
    fun `a required update is asked for at the start, before anything else`() {
        val current = user.server.state.app.minAppVersion
        // Any version above the app's own forces the update screen; the finally block restores the
        // old minimum.
        user.server.state.app.minAppVersion = "99.0.0"
        try {
            user.start()
            user.untilText(user.activity.getString(R.string.error_screen_need_update_app_title), 30)
            user.idle(2000)
            // With no continue button, the update screen cannot be skipped.
            assertFalse(user.isShown(R.id.continue_button))
            assertTrue(user.texts().containsAll(listOf("Google Play", "RuStore")))
        } finally {
            user.server.state.app.minAppVersion = current
        }
    }

    /**
     * Counts every recorded request whose path ends with the version endpoint, so callers use only
     * differences of this count.
     */
    private fun versionChecks() = user.server.requests.count { it.endsWith("rs/version/android") }

    @Test
    fun `a forgotten PIN leads to a new sign-in`() {
        user.signIn()
        user.answerPermissions() // the main screen's request for the camera and the microphone
        user.finish()
        user.start()
        user.untilShown<PinCodeInputFragment>()
        // The forgotten-PIN path goes through a confirmation dialog and a new PIN before the
        // sign-in screen appears.
        user.clickId(R.id.forgot_pin)
        user.pressDialog()
        user.createPin()
        user.untilShown<AuthRegistrationFragment>(60)
        // An empty password keeps the login page on its prompt for a login and a password.
        assertTrue(user.logIn(user.web(), "ivanov", "").contains("Введите логин и пароль."))
    }

    @Test
    fun `the providers' service down leaves the loader with its error`() {
        // The $ anchors the match at the end of the path, so longer paths that start with the same
        // text are not cut off.
        val outage = Regex("/mob/rs/api/v1/idp$")
        user.server.state.outages += outage
        try {
            user.start()
            user.allowPhone()
            user.until(30, "loader error") {
                // view is null until the fragment's view exists, and isShown is true only when the
                // error view and all its parents are visible.
                user.fragments().filterIsInstance<IdpListFragment>().any { it.view?.findViewById<View>(R.id.error_view)?.isShown == true }
            }
        } finally {
            user.server.state.outages -= outage
        }
    }
}
