package ru.obretec.mobile.ebs.data.mfo_verification.handler

import android.app.Activity
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.verification.api.data.serialization.parseVerificationInput
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.verification.VerificationActivity
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.StubServer
import stub.server.StubTls

/** Job 17: a microfinance organisation's verification link: start the verification, or send the caller back. */
@RunWith(RobolectricTestRunner::class)
class MfoVerificationDeepLinkRoutingTest {

    private val app by lazy { (RuntimeEnvironment.getApplication() as BaseApp).appComponent }

    /** A signed-in user taps the MFO's link: after the PIN, the verification of the MFO's session at its adapter. */
    @Test
    fun theLinkOpensTheVerificationOfTheMfosSessionAfterTheSignIn() {
        val user = UserDriver()
        user.signIn()
        user.answerPermissions() // the main screen's request for the camera and the microphone
        user.finish()
        user.openLink(mfoLink("sid-mfo-1"))
        user.untilShown<PinCodeInputFragment>()
        user.keys(UserDriver.PIN)
        val verification = user.untilStarted(VerificationActivity::class.java)
        assertEquals(listOf("MFO_ONE", "sid-mfo-1", true), verification.parseVerificationInput()
            .run { listOf(requestInfoSystem, requestSid, isByMfo) })
        user.start(verification, VerificationActivity::class.java)
        user.untilWebPage() // the state-services page of the adapter's sign-in: the user is signed in there
        user.untilText("Начать")
        assertEquals("ivanov", user.server.state.verification.adapterSessions.values.single { it.sid == "sid-mfo-1" }.user)
    }

    /**
     * On a fresh install the link's verification starts the app's set-up for its result; after the set-up the MFO's
     * verification runs, and its result goes back through the set-up to the link's screen. A second link's
     * verification then runs on the app set up.
     */
    @Test
    fun onAFreshInstallTheLinksVerificationGoesThroughTheSetUp() {
        val user = UserDriver()
        val link = user.openLink(mfoLink("sid-mfo-2"))
        val mfoRequest = user.untilStarted(VerificationActivity::class.java)
        val mfo = user.start(mfoRequest, VerificationActivity::class.java)
        val verificationRequest = user.verifyThroughSetUp(mfo)
        assertEquals(listOf("MFO_ONE", "sid-mfo-2", true), verificationRequest.parseVerificationInput()
            .run { listOf(requestInfoSystem, requestSid, isByMfo) })
        assertEquals(Activity.RESULT_OK, shadowOf(mfo).resultCode)
        assertEquals(0, shadowOf(mfo).resultIntent.getIntExtra("ebs.sdk.response.state", -1))
        user.handResult(mfo, link, mfoRequest)
        assertEquals("ivanov", user.server.state.verification.adapterSessions.values.single { it.sid == "sid-mfo-2" }.user)

        user.openLink(mfoLink("sid-mfo-3"))
        user.start(user.untilStarted(VerificationActivity::class.java), VerificationActivity::class.java)
        user.recordLiveness()
        assertEquals(Activity.RESULT_OK, shadowOf(user.activity).resultCode)
        assertEquals("ivanov", user.server.state.verification.adapterSessions.values.single { it.sid == "sid-mfo-3" }.user)
    }

    private fun mfoLink(sid: String) = "https://int.service.example/mfo/verification?InitiatorSystem=MFO_ONE&OGRN=1167746000000" +
        "&Sid=$sid&ReturnUrl=$returnUrl&AdapterUri=https://int.service.example/adapter/#mfo_verification"

    private fun setUpCrypto() {
        StubTls.trustAppCertificates()
        StubServer.shared
        // The crypto set-up of the start (job 1): the links are routed after it, and the stand's API runs over GOST TLS.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        val end = System.currentTimeMillis() + 60_000
        while (app.getCoreComponent().skziLibStateHolder().currentState() !is SkziLibState.Finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    private fun route(link: String): Pair<Boolean, String?>? {
        setUpCrypto()
        app.getAppComponent().iMfoVerificationInteractor().handleUri(Uri.parse(link))
        var result: Pair<Boolean, String?>? = null
        app.getAppComponent().mfoVerificationDeepLinkRouting().routeMfoVerification { ok, returnUrl -> result = ok to returnUrl }
        val until = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result
    }

    private val returnUrl = "https://int.service.example/mfo/return"

    @Test
    fun anIncompleteLinkSendsAWhiteListedCallerBackWithTheFailure() {
        assertEquals(false to "$returnUrl?status=FAILURE&error_code=MOB-000115",
            route("https://int.service.example/mfo?InitiatorSystem=mfo&OGRN=1167746000000&ReturnUrl=$returnUrl#mfo_verification"))
        assertEquals(false to null,
            route("https://int.service.example/mfo?InitiatorSystem=mfo&OGRN=1167746000000&ReturnUrl=https://mfo.invalid/return#mfo_verification"))
    }
}
