package ru.obretec.mobile.ebs.ui.verification

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/** Job 8: another app asks for a verification with its intent and gets the result back. */
@RunWith(RobolectricTestRunner::class)
class VerificationActivityTest {

    private val user = UserDriver()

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

    /** The bank's app starts the app's exported activity by its name, for a result. */
    private fun start(extras: Map<String, String>): Activity = user.start(
        Intent().setClassName("ru.obretec.mobile.ebs.gosuslugi.intgost", VerificationActivity::class.java.name)
            .apply { extras.forEach { (k, v) -> putExtra(k, v) } }, VerificationActivity::class.java)

    @Test
    fun aSignedInUsersVerificationHandsTheSessionsResultBackToTheBank() {
        user.signIn()
        user.answerPermissions(grant = false) // the main screen's request; the verification asks for them again
        val activity = start(request)
        user.answerPermissions() // the camera and the microphone
        user.recordLiveness()
        assertSessionsResult(activity, "sid-0001")
    }

    /** The bank's app gets the session's result: RESULT_OK, the success and its secret; the session is the user's. */
    private fun assertSessionsResult(activity: Activity, sid: String) {
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, result.getIntExtra("ebs.sdk.response.state", -1))
        val secret = result.getStringExtra("ebs.sdk.response.secret")!!
        assertTrue(result.getStringExtra("ebs.sdk.response.secretUri")!!.contains("res_secret=$secret"))
        assertEquals("ivanov", user.server.state.verification.adapterSessions.values.single { it.sid == sid }.user)
    }

    /**
     * On a fresh install the request starts the app's set-up for its result; the set-up (random numbers, phone
     * permission, sign-in, consent) goes on into the verification, whose result goes back through the set-up to the
     * bank. A second bank's request then runs at once.
     */
    @Test
    fun aFreshInstallsRequestGoesThroughTheSetUpIntoTheVerificationAndBackToTheBank() {
        val bank = start(request + ("ebs.sdk.request.sid" to "sid-0002"))
        user.verifyThroughSetUp(bank)
        assertSessionsResult(bank, "sid-0002")

        val secondBank = start(request + ("ebs.sdk.request.id" to "bank-request-2") + ("ebs.sdk.request.sid" to "sid-0003"))
        user.recordLiveness()
        assertSessionsResult(secondBank, "sid-0003")
    }

    @Test
    fun aRequestWithoutTheBanksAddressesHandsTheErrorBackWhenTheUserReturnsToTheBank() {
        val activity = start(request - "ebs.sdk.request.dbo_ko_uri" - "ebs.sdk.request.dbo_ko_public_uri")
        user.answerPermissions()
        user.untilText(activity.getString(R.string.error_view_button_return_to_bank))
        user.click(activity.getString(R.string.error_view_button_return_to_bank))
        user.until(30, "the result") { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1, result.resultIntent.getIntExtra("ebs.sdk.response.state", -1))
        assertEquals("EBS-010766", result.resultIntent.getStringExtra("ebs.sdk.response.errors"))
    }
}
