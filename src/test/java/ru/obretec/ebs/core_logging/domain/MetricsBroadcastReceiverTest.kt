package ru.obretec.ebs.core_logging.domain

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubServer
import stub.server.StubTls

/** Metrics (job 19): screen events the app records are kept and sent to the stand's log service by the receiver when the app goes to the background. */
@RunWith(RobolectricTestRunner::class)
// The metrics database is one per process (AppDatabase): the signed-in app's test goes after the receiver's.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MetricsBroadcastReceiverTest {

    @Test
    fun theSignedInAppGoingToTheBackgroundSendsWhatItRecorded() {
        val user = UserDriver()
        user.signIn()
        // The app launched again: the launch sees the crypto set-up done and starts the sending.
        user.finish()
        user.start()
        user.untilText("Введите код")
        user.keys(UserDriver.PIN)
        user.untilShown<MainFragment>()
        val server = user.server.state
        user.idle(2000)
        val batches = synchronized(server.app) { server.app.metrics.size }
        user.toBackground()
        user.until(60, "metrics sent") { synchronized(server.app) { server.app.metrics.size > batches } }
        val sent = synchronized(server.app) { server.gson.toJson(server.app.metrics.drop(batches)) }
        assertTrue(sent, sent.contains("Screens\$PinCodeInputScreen"))
    }

    @Test
    fun recordedScreenEventsAreSentOnTheBroadcastAndNotAgain() {
        StubTls.trustAppCertificates()
        val server = StubServer.shared
        val app = RuntimeEnvironment.getApplication() as BaseApp
        // The app settings' generator check screen records that it was shown, as its fragment does.
        app.appComponent.getUserPresentComponent().getRandomNumberCheckPresenter().logScreen("Profile_screen_9.69")
        val before = synchronized(server.state.app) { server.state.app.metrics.size }

        MetricsBroadcastReceiver().onReceive(app, Intent())
        val end = System.currentTimeMillis() + 15_000
        while (synchronized(server.state.app) { server.state.app.metrics.size } == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val sent = synchronized(server.state.app) { server.state.app.metrics.drop(before) }
        assertEquals(1, sent.size)
        assertTrue(server.state.gson.toJson(sent), server.state.gson.toJson(sent).contains("Profile_screen_9.69"))

        // What was sent is deleted once the server took it: the next broadcast has nothing to send.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        MetricsBroadcastReceiver().onReceive(app, Intent())
        repeat(75) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(before + 1, synchronized(server.state.app) { server.state.app.metrics.size })
    }
}
