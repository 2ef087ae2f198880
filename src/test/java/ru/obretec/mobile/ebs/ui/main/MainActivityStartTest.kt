package ru.obretec.mobile.ebs.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.ui.loading.IdpListFragment
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import stub.server.StubServer
import stub.server.StubTls

/**
 * Job 1, the start: the launcher activity on a fresh install, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    /** Starts the app as the launcher does; the main looper follows the real time while the app's requests run. */
    private fun start(until: (List<Fragment>) -> Boolean): MainActivity {
        StubTls.trustAppCertificates()
        StubServer.shared
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        val end = System.currentTimeMillis() + 30_000
        while (!until(activity.supportFragmentManager.fragments) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return activity
    }

    @Test
    fun `a fresh install loads the sign-in providers, sets the crypto up and asks for a new code before the ESIA sign-in`() {
        val activity = start { fragments -> fragments.any { it is PinCodeInputFragment } }

        val screen = activity.supportFragmentManager.fragments.filterIsInstance<PinCodeInputFragment>().singleOrNull()
            ?: throw AssertionError("shown: " + activity.supportFragmentManager.fragments)
        assertEquals(NextSetupSkziScreen.EsiaAuth, getScreenDataFromBundle<WelcomePinCodeDto>(screen.arguments).nextScreen)
        assertEquals(activity.getString(R.string.pin_code_input_description_enter_primary_pin),
            screen.requireView().findViewById<TextView>(R.id.description).text.toString())
        assertTrue((RuntimeEnvironment.getApplication() as BaseApp).appStateRepository.getInstanceId().isNotEmpty())
    }

    @Test
    fun `the providers' service down leaves the loader with its error`() {
        val outage = Regex("/mob/rs/api/v1/idp$")
        StubServer.shared.state.outages += outage
        try {
            val activity = start { fragments -> fragments.any { it is IdpListFragment && it.view?.findViewById<View>(R.id.error_view)?.isShown == true } }
            val loader = activity.supportFragmentManager.fragments.filterIsInstance<IdpListFragment>().single()
            assertTrue(loader.requireView().findViewById<View>(R.id.error_view).isShown)
        } finally {
            StubServer.shared.state.outages -= outage
        }
    }
}
