package ru.obretec.mobile.ebs.domain.session

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.core.base.app.appLifecycle.AppLifecycleObserver
import ru.obretec.ebs.core.oldcore.api.app.entity.AppState
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.BaseApp

/** The session of the graph's SessionRepository: when a return from the background ends it, and when a token is dropped. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent
    private val app = injector.getAppComponent()
    private val state = injector.getCoreComponent().appStateRepository()
    private val sessions = app.sessionRepository()
    /** The process lifecycle's observer, as ProcessLifecycleOwner calls it. */
    private val process = injector.getCoreComponent().appLifecycle() as AppLifecycleObserver

    /** The device as after its set-up: the generator seeded by the user's touches, the instance and the user known. */
    private fun setUpDevice() {
        val rng = app.rngProvider()
        rng.init().andThen(rng.generateRandomAsync(512, 512)).blockingAwait()
        var progress = 0
        for (i in 0 until 512) if (progress < 100) progress = rng.nextRandomInt(i, (i * 7) % 512)
        state.setInstanceId("instance-1")
        app.appInteractor().setUser("user-1", IdpType.ESIA).blockingAwait()
        assertEquals(AppState.Configured, app.appInteractor().getAppState())
    }

    /** Goes to the background [minutesAway] minutes ago and comes back; whether the session expired. */
    private fun returnAfter(minutesAway: Long): Boolean {
        val expired = sessions.observeSessionExpired().test()
        process.onEnterBackground()
        val end = System.currentTimeMillis() + 5_000
        while (state.getLastBackgroundTime() == 0L && System.currentTimeMillis() < end) Thread.sleep(10)
        state.setLastBackgroundTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesAway))
        process.onEnterForeground()
        return expired.values().isNotEmpty().also { expired.dispose(); state.setLastBackgroundTime(0) }
    }

    @Test
    fun onlyAReturnAfterMoreThanTwentyMinutesEndsTheSessionOfASetUpApp() {
        Thread.sleep(200) // the repository subscribes on the io scheduler
        val first = sessions.observeSessionExpired().test()
        process.onEnterForeground()
        assertTrue("the first return after launch", first.values().isEmpty() && sessions.isFirstSession())
        assertFalse("an app not set up", returnAfter(21))
        setUpDevice()
        assertFalse(returnAfter(19))
        assertTrue(returnAfter(21))
    }

    @Test
    fun aTokenIsDroppedOnlyOnceItHasOutlivedTheSessionLifetime() {
        assertFalse(sessions.clearSession())
        state.setSessionToken("token-1")
        assertFalse(sessions.clearSession())
        assertEquals("token-1", state.getAuthToken())
        app.devProcessor().setSessionLifetime(1)
        Thread.sleep(10)
        assertTrue(sessions.clearSession())
        assertEquals("" to 0L, state.getAuthToken() to state.getLastAuthTime())
    }
}
