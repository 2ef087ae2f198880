/*
 * Tests the developer settings in two ways. The first test signs in, presses volume down three
 * times, picks another stand in the spinner, and checks that DevActivity finishes and sends
 * exactly one MainActivity restart with CLEAR_TASK. Starting that intent then goes through PIN
 * creation and sign-in, and the rebuilt component must report the chosen flavor and have sent its
 * auth request only to that stand's host. The second test makes one real app request, opens
 * DevActivity directly, and moves from the network log list to the details of its first entry.
 * Each step reads the fragment in container_layout.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogBinding
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogDetailsBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubServer
import stub.server.StubTls

/** The developer settings (job 18) as the volume-down key opens them: the menu, then the stand (flavor) choice. */
@RunWith(RobolectricTestRunner::class)
class DevActivityTest {

    private fun open(): DevActivity {
        StubTls.trustAppCertificates()
        StubServer.shared
        // setup runs create, start and resume; idling the main looper then runs whatever those
        // posted, such as the first fragment transaction.
        return Robolectric.buildActivity(DevActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The fragment currently in container_layout, which is the screen on display.
     */
    private fun DevActivity.screen() = supportFragmentManager.findFragmentById(R.id.container_layout)

    @Test
    fun theAppReopenedOnTheChosenStandSignsInThere() {
        val user = UserDriver()
        user.signIn()
        // Three presses of the volume-down key open the developer settings; "Стенд", then another stand.
        repeat(3) {
            // A DOWN followed by an UP counts as one press.
            user.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            user.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        }
        user.start(user.untilStarted(DevActivity::class.java), DevActivity::class.java)
        user.click("Стенд")
        // The spinner's positions follow flavorTypes, so this index selects TCODGOSTENV.
        val flavors = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent().buildConfigProvider().flavorTypes
        (user.find(R.id.environment_spinner) as Spinner).setSelection(flavors.indexOf(FlavorType.TCODGOSTENV))
        // Selecting the stand alone finishes the activity; no confirmation is pressed.
        user.until { user.activity.isFinishing }
        user.idle(2000)
        // One choice reopens the app once.
        val restarts = generateSequence { shadowOf(user.activity).nextStartedActivity }.filter { it.component?.className == MainActivity::class.java.name }.toList()
        assertEquals(restarts.toString(), 1, restarts.size)
        val restart = restarts.single()
        // The mask checks that CLEAR_TASK is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The app starts anew on the chosen stand, as a fresh install does: a new PIN, then the sign-in there.
        user.start(restart)
        user.createPin()
        user.untilWebPage()
        user.click("Принять")
        user.untilShown<MainFragment>()
        // The component is read again after the restart, so it reflects the app rebuilt for the
        // new stand.
        val reopened = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent()
        assertEquals(FlavorType.TCODGOSTENV, reopened.buildConfigProvider().flavor)
        val urls = reopened.networkRequests().getAll().map { it.url }
        // At least one auth request must have gone to the tcod host, and no request at all to the
        // int host.
        assertTrue(urls.toString(), urls.any { it.startsWith("https://tcod.service.example") && "/auth/request" in it } && urls.none { "int.service.example" in it })
    }

    @Test
    fun theNetworkLogListsTheAppsRequestAndShowsItsDetails() {
        val app = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent()
        StubTls.trustAppCertificates()
        StubServer.shared
        // A request of the app: the version check of the start.
        app.expanseInteractor().getAppVersion(false).blockingGet()
        val activity = open()
        activity.findViewById<View>(R.id.network_log).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val log = activity.screen()
        assertTrue(log.toString(), log is DevNetworkLogFragment)
        val recycler = FragmentDevNetworkLogBinding.bind(log!!.requireView()).logRecycler
        assertEquals("Очистить журнал", FragmentDevNetworkLogBinding.bind(log.requireView()).appbar.toolbar.icon.contentDescription.toString())
        assertTrue(recycler.adapter!!.itemCount >= 1)
        // Measured and laid out by hand at 1080x1920 so that a view holder exists for position 0.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.screen()
        assertTrue(details.toString(), details is DevNetworkLogDetailsFragment)
        val shown = FragmentDevNetworkLogDetailsBinding.bind(details!!.requireView())
        val methodUrl = shown.requestMethodUrl.text.toString()
        // The first entry is expected to be the version GET made at 663.
        assertTrue(methodUrl, methodUrl.contains("GET") && methodUrl.contains("rs/version/android"))
        assertTrue(shown.responseCodeMessage.text.toString(), shown.responseCodeMessage.text.contains("200"))
        assertEquals("Сохранить запрос", shown.appbar.toolbar.icon.contentDescription.toString())
    }
}
