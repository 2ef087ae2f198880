package ru.obretec.ebs.core_logging.domain

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import stub.server.StubServer
import stub.server.StubTls

/** Metrics (job 19): screen events the app records are kept and sent to the stand's log service by the receiver. */
@RunWith(RobolectricTestRunner::class)
class MetricsBroadcastReceiverTest {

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
