package ru.obretec.mobile.ebs.ui.verification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import stub.server.StubServer
import stub.server.StubTls

/** Job 8: another app asks for a verification with its intent and gets the result back. */
@RunWith(RobolectricTestRunner::class)
class VerificationActivityTest {

    /** The extras a bank's app puts in its intent for the verification of its session at the adapter. */
    private val request = mapOf(
        "ebs.sdk.sys.application_id" to "ru.bank.app",
        "ebs.sdk.request.mode" to "ver.adapter.v1",
        "ebs.sdk.request.id" to "bank-request-1",
        "ebs.sdk.request.code" to "122",
        "ebs.sdk.request.info_system" to "bank",
        "ebs.sdk.request.adapter_uri" to "https://int.service.example/adapter",
        "ebs.sdk.request.sid" to "sid-0001",
        "ebs.sdk.request.dbo_ko_uri" to "https://int.service.example/bank/dbo",
        "ebs.sdk.request.dbo_ko_public_uri" to "https://int.service.example/bank/public",
    )

    /** The bank's app starts the activity for a result; the camera and microphone were granted before. */
    private fun start(extras: Map<String, String>): Activity {
        StubTls.trustAppCertificates()
        StubServer.shared
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(app, VerificationActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        return Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
    }

    private fun Activity.await(condition: Activity.() -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100)
        }
    }

    @Test
    fun aRequestWithoutTheBanksAddressesHandsTheErrorBackWhenTheUserReturnsToTheBank() {
        val activity = start(request - "ebs.sdk.request.dbo_ko_uri" - "ebs.sdk.request.dbo_ko_public_uri")
        activity.await { findViewById<TextView>(R.id.primary_button)?.isShown == true }
        assertEquals(activity.getString(R.string.error_view_button_return_to_bank), activity.findViewById<TextView>(R.id.primary_button).text)
        activity.findViewById<TextView>(R.id.primary_button).performClick()
        activity.await { isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1, result.resultIntent.getIntExtra("ebs.sdk.response.state", -1))
        assertEquals("EBS-010766", result.resultIntent.getStringExtra("ebs.sdk.response.errors"))
    }
}
