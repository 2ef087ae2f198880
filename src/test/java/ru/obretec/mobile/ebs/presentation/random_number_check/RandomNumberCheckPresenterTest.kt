/*
 * Checks the random-number presenter's verdict once the crypto library is ready. Each check()
 * attaches a view that collects every ErrorInfo it is shown, runs the check and pumps the main
 * looper until one arrives. The test compares the title resource of that single ErrorInfo in three
 * states: before the generator is fed, after it is fed through the provider's sample calls, and
 * with the developer switch forcing failure.
 */
package ru.obretec.mobile.ebs.presentation.random_number_check

import android.os.Looper
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.StubServer
import stub.server.StubTls

/** The random-number generator check of the app settings (job 5), after the start's crypto set-up. */
@RunWith(RobolectricTestRunner::class)
class RandomNumberCheckPresenterTest {

    /**
     * ErrorInfos the view was given. check() expects exactly one and empties the list for the next
     * check.
     */
    private val shown = mutableListOf<ErrorInfo>()
    private val app get() = (RuntimeEnvironment.getApplication() as BaseApp).appComponent

    private val view = object : RandomNumberCheckView {
        override fun showLoading() {}
        override fun showContent() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun hideErrorInfo() {}
        override fun showErrorInfo(
            errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?,
            thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
            retryAction: (() -> Unit)?
        ) { shown += errorInfo }
    }

    @Before
    fun cryptoSetUp() {
        StubTls.trustAppCertificates()
        StubServer.shared
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        val state = app.getCoreComponent().skziLibStateHolder()
        val end = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds, stopping early on Failed or on ready; the assert then fails the
        // test unless the library is ready.
        while (state.getState() !is SkziLibState.Failed && !state.getState().isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue("crypto set-up: ${state.getState()}", state.getState().isReady())
    }

    private fun check(): ErrorInfo {
        val presenter = app.getUserPresentComponent().getRandomNumberCheckPresenter()
        presenter.attachView(view)
        presenter.checkRandomNumber()
        val end = System.currentTimeMillis() + 10_000
        while (shown.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // single fails if nothing arrived within 10 seconds, or if more than one ErrorInfo was
        // shown.
        return shown.single().also { shown.clear() }
    }

    @Test
    fun anUnseededGeneratorFailsASeededOnePassesAndTheDevSwitchMakesItFail() {
        assertEquals(R.string.error_view__title__security_system_error, check().titleResId)
        // The user's finger over the touch area of the generator's set-up screen.
        val rng = app.getAppComponent().rngProvider()
        // Initialises the provider and starts its asynchronous generation, blocking until both
        // complete before any samples are fed.
        rng.init().andThen(rng.generateRandomAsync(512, 512)).blockingAwait()
        var progress = 0
        // Feeds up to 512 samples as i and (i * 7) % 512 (for i = 3 that gives 21), and stops
        // feeding once the returned progress reaches 100. The assert requires 100 to be reached
        // within those 512 samples.
        for (i in 0 until 512) if (progress < 100) progress = rng.nextRandomInt(i, (i * 7) % 512)
        assertEquals(100, progress)
        assertEquals(R.string.data_check_success_placeholder_title, check().titleResId)
        // The forced failure is switched on right after a passing check, so the switch alone turns
        // a fed generator's pass into the error.
        app.getAppComponent().devProcessor().setRngCheckFailureForced(true)
        assertEquals(R.string.error_view__title__security_system_error, check().titleResId)
    }
}
