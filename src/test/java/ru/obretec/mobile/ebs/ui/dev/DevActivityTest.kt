package ru.obretec.mobile.ebs.ui.dev

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import java.time.Duration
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
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogBinding
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogDetailsBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity
import stub.server.StubServer
import stub.server.StubTls

/** The developer settings (job 18) as the volume-down key opens them: the menu, then the stand (flavor) choice. */
@RunWith(RobolectricTestRunner::class)
class DevActivityTest {

    private fun open(): DevActivity {
        StubTls.trustAppCertificates()
        StubServer.shared
        return Robolectric.buildActivity(DevActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun DevActivity.screen() = supportFragmentManager.findFragmentById(R.id.container_layout)

    @Test
    fun theAppReopenedOnTheChosenStandTalksToIt() {
        val app = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent()
        val activity = open()
        assertTrue(activity.screen().toString(), activity.screen() is DevSettingsFragment)
        activity.findViewById<android.view.View>(R.id.mp_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mp = activity.screen()
        assertTrue(mp.toString(), mp is DevMpSettingsFragment)
        val spinner = mp!!.requireView().findViewById<Spinner>(R.id.environment_spinner)
        assertEquals(FlavorType.INTGOSTENV.toString(), spinner.selectedItem.toString())
        spinner.setSelection(app.buildConfigProvider().flavorTypes.indexOf(FlavorType.TCODGOSTENV))
        waitFor { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The app starts anew from the restart intent: its start's requests go to the chosen stand.
        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val reopened = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent()
        waitFor { reopened.networkRequests().getAll().size >= 2 }
        assertEquals(FlavorType.TCODGOSTENV, reopened.buildConfigProvider().flavor)
        val urls = reopened.networkRequests().getAll().map { it.url }
        assertTrue(urls.toString(), urls.all { it.startsWith("https://tcod.service.example/") })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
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
        assertTrue(recycler.adapter!!.itemCount >= 1)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.screen()
        assertTrue(details.toString(), details is DevNetworkLogDetailsFragment)
        val shown = FragmentDevNetworkLogDetailsBinding.bind(details!!.requireView())
        val methodUrl = shown.requestMethodUrl.text.toString()
        assertTrue(methodUrl, methodUrl.contains("GET") && methodUrl.contains("rs/version/android"))
        assertTrue(shown.responseCodeMessage.text.toString(), shown.responseCodeMessage.text.contains("200"))
    }
}
