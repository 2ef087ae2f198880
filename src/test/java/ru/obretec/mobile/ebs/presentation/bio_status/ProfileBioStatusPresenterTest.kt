/*
 * Robolectric tests that drive the profile biometrics-status presenter against the shared stub
 * server and check what it tells its view. Before each test, setUp trusts the stub's certificates,
 * unbinds the device from any user and starts the crypto initializer, pumping the main looper
 * until the library reports ready. Each test builds cards with card, which attaches a recording
 * proxy view and loads one widget factory. It then starts refreshRegistrationStatus and waits in
 * idleUntil for the expected show or hide calls before checking the recorded arguments. Every test
 * creates its cards before it starts the refresh.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.UnconfirmedEsiaWidgetContentFactory
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.StubServer
import stub.server.StubState
import stub.server.StubTls

/**
 * The biometrics status cards of the profile, filled from the registration status that the app loads over its GOST
 * channel from the stand (the local stub server).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileBioStatusPresenterTest {

    /**
     * A getter, so the Robolectric application is read again on each use; the cast fails if the
     * application is not a BaseApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp

    @Before
    fun setUp() {
        // Runs before any request reaches the stub, so the app's TLS checks accept the stub's
        // certificates.
        StubTls.trustAppCertificates()
        // A fresh install: no user has this device's certificate bound to them yet.
        StubServer.shared.state.deviceUser = null
        val skzi = app.appComponent.getCoreComponent().skziLibStateHolder()
        // The listener drops the disposable it is handed, so nothing here tracks or cancels the
        // initializer's subscription.
        app.appComponent.getAppComponent().infotecsInitLauncher()
            .createInitializer(object : IInfotecsInitLauncher.Listener { override fun addDisposable(disposable: io.reactivex.disposables.Disposable) {} })
            .start(true)
        // idleUntil asserts on its timeout, so setUp fails if the library is not ready within 30
        // s.
        idleUntil { skzi.getState().isReady() }
    }

    @Test
    fun withoutAConfirmedStateServicesAccountTheCardAsksToConfirmIt() {
        // Two cards on separate presenters: the standard one is expected to hide and the
        // unconfirmed-account one to show.
        val standard = card(StandardWidgetContentFactory)
        val unconfirmed = card(UnconfirmedEsiaWidgetContentFactory)
        // Subscribed with no observer; the outcome is seen only through the calls the cards
        // record.
        app.appComponent.getAppComponent().registrationInteractor().refreshRegistrationStatus().subscribe()
        // Both calls are awaited, because either card may be updated first.
        idleUntil { "showWidget" in unconfirmed.map { it.first } && "hideWidget" in standard.map { it.first } }
        // The arguments are recorded as a list, so an expected call is written as a name paired
        // with a list.
        assertTrue("setTitleTextRes" to listOf(R.string.bio_status_bottom_sheet_no_esia_text_4) in unconfirmed)
        assertTrue("setStatusIcon" to listOf(R.drawable.bio_status_warning_icon) in unconfirmed)
    }

    @Test
    fun aUserOfAnotherProviderWithoutBiometricsIsOfferedTheRegistration() {
        // blockingAwait stores the YANDEX user before the card loads and the refresh starts.
        app.appComponent.getCoreComponent().appRepository().setUser("yandex-user", IdpType.YANDEX).blockingAwait()
        val standard = card(StandardWidgetContentFactory)
        app.appComponent.getAppComponent().registrationInteractor().refreshRegistrationStatus().subscribe()
        idleUntil { "showWidget" in standard.map { it.first } }
        assertTrue("setActionText" to listOf(R.string.bio_status_button_register) in standard)
        assertTrue("setArrowVisibility" to listOf(false) in standard)
        assertTrue("setTitleTextRes" to listOf(R.string.bio_status_widget_std_title) in standard)
        // Stricter than a membership check: there must be exactly one setStatusText call, and its
        // only argument is null.
        assertEquals(listOf("setStatusText" to listOf(null)), standard.filter { it.first == "setStatusText" })
    }

    @Test
    fun aQueuedRegistrationOfTheSignedInUserShowsAsInProgress() {
        // The device is bound to this user, and the refresh reads that name back into the
        // registration repository.
        StubServer.shared.state.deviceUser = "queued-user"
        // The stub's state is changed under its own lock, the same lock the other tests take
        // before touching it.
        synchronized(StubServer.shared.state) {
            StubServer.shared.state.accounts["queued-user"] = "secret"
            // queued = true is what the wait icon asserted below is expected to follow from.
            StubServer.shared.state.biometrics["queued-user"] = StubState.RegisteredBiometrics(BioType.STANDARD.value, null, queued = true)
        }
        val standard = card(StandardWidgetContentFactory)
        app.appComponent.getAppComponent().registrationInteractor().refreshRegistrationStatus().subscribe()
        idleUntil { "showWidget" in standard.map { it.first } }
        assertTrue("setStatusIcon" to listOf(R.drawable.bio_status_wait_icon) in standard)
        assertEquals("queued-user", app.appComponent.getAppComponent().registrationRepository().getEsiaUserName())
    }

    /** The cards' views, held here: Moxy holds a view weakly, and a collected one hears nothing. */
    private val views = mutableListOf<ProfileBioStatusView>()

    /** A profile card of [factory] with a view that records its calls (name, arguments). */
    private fun card(factory: BioStatusWidgetContentFactory): List<Pair<String, List<Any?>>> {
        // The returned list stays live: calls the view receives after card returns are appended to
        // it as they happen.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val presenter = app.appComponent.getUserPresentComponent().getProfileBioStatusPresenter()
        // The proxy answers hashCode, equals and toString by identity itself. Any other view
        // method is recorded with its arguments (none become an empty list) and returns null, so
        // only view methods that return nothing fit this proxy.
        presenter.attachView((Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileBioStatusView::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "card"
                else -> { calls += m.name to args.orEmpty().toList(); null }
            }
        } as ProfileBioStatusView).also { views += it })
        // The factory chooses which kind of card this presenter fills; the two other arguments are
        // passed as null.
        presenter.loadBioStatus(factory, null, null)
        return calls
    }

    /**
     * Polls the condition for up to 30 s. Between checks it runs the main looper's queued tasks
     * and sleeps 20 ms, so results posted to the main thread get delivered.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The final check asserts, so a wait that never succeeds fails with "timed out".
        assertTrue("timed out", condition())
    }
}
