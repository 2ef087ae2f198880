package ru.obretec.mobile.ebs.presentation.security

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.exception.ExceptionLog
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.StubServer
import stub.server.StubTls

/** The verification code settings (job 5): set, change and switch off the code at the PIN service of the stand. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodePresenterTest {

    private val server = StubServer.shared
    private val events = mutableListOf<String>()
    private lateinit var presenter: VerificationCodePresenter
    private var retry: (() -> Unit)? = null

    private val view = object : VerificationCodeView {
        override fun showLoading() { events += "loading" }
        override fun showCodeState(isEnabled: Boolean) { events += "state:$isEnabled" }
        override fun showCodeMismatch() { events += "mismatch" }
        override fun showCodeSaved() { events += "saved" }
        override fun hideErrorInfo() {}
        override fun showErrorInfo(
            errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?,
            thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
            retryAction: (() -> Unit)?
        ) { events += "error"; retry = action }
    }

    @Before
    fun signedIn() {
        StubTls.trustAppCertificates()
        val app = (RuntimeEnvironment.getApplication() as BaseApp).appComponent
        // What the sign-in leaves: the user and identity provider, and the profile id of the registration status.
        app.getCoreComponent().appRepository().setUser("petrov", IdpType.ESIA).blockingAwait()
        app.getCoreComponent().appInMemoryKeyStorage().putString("reg.profile_id", "profile-1").commit()
        synchronized(server.state) { server.state.pins.remove("petrov/ESIA") }
        // The start's crypto set-up, which the GOST calls of the PIN service wait for.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        val state = app.getCoreComponent().skziLibStateHolder()
        val end = System.currentTimeMillis() + 30_000
        while (state.getState() !is SkziLibState.Failed && !state.getState().isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue("crypto set-up: ${state.getState()}", state.getState().isReady())
        presenter = app.getUserPresentComponent().getVerificationCodePresenter()
    }

    private fun awaitEvent(event: String) {
        val end = System.currentTimeMillis() + 20_000
        while (event !in events && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("$event not in $events", event in events)
    }

    @Test
    fun setsChangesAndSwitchesOffTheCode() {
        presenter.attachView(view)
        awaitEvent("state:false")
        events.clear()
        presenter.onSaveCode("4821", "4821")
        awaitEvent("state:true")
        assertEquals("4821", synchronized(server.state) { server.state.pins["petrov/ESIA"] })
        events.clear()
        presenter.onSaveCode("7390", "7390")
        awaitEvent("state:true")
        assertEquals("7390", synchronized(server.state) { server.state.pins["petrov/ESIA"] })
        events.clear()
        presenter.onSwitchOff()
        awaitEvent("state:false")
        assertNull(synchronized(server.state) { server.state.pins["petrov/ESIA"] })
    }

    @Test
    fun aServiceDownShowsTheErrorWithARetryAndAMismatchOrARejectedCodeSavesNothing() {
        val outage = Regex("v1/pin/status")
        server.state.outages += outage
        presenter.attachView(view)
        awaitEvent("error")
        server.state.outages -= outage
        retry!!()
        awaitEvent("state:false")
        events.clear()
        presenter.onSaveCode("4821", "4812")
        assertEquals("mismatch", events.last())
        presenter.onSaveCode("12", "12")
        awaitEvent("error")
        assertNull(synchronized(server.state) { server.state.pins["petrov/ESIA"] })
    }
}
