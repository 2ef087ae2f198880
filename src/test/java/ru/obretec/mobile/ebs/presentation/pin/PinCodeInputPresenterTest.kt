/*
 * Exercises the PIN presenters without the UI. start() trusts the stub's TLS, installs a navigator
 * that records each command's screen, and waits for the crypto library to be ready; keypad()
 * builds the PIN fragment from a screen, injects it and attaches a fake view that turns calls into
 * event strings. Tests type digits through the presenter, pump the main looper until some event
 * arrives, and compare the recorded events and screens with the expected flow. The events and
 * screens lists last the whole test, so they are cleared before each step whose output is checked.
 */
package ru.obretec.mobile.ebs.presentation.pin

import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.pin.WelcomePinCodeFragment
import stub.server.StubServer
import stub.server.StubTls

/** The app's PIN (job 4): the first-run PIN typed twice, its entry at the next start, wrong entries and the reset. */
@RunWith(RobolectricTestRunner::class)
class PinCodeInputPresenterTest {

    private val app get() = (RuntimeEnvironment.getApplication() as BaseApp).appComponent
    /**
     * Screens the navigator received: a Replace adds its target screen, any other command is added
     * as itself.
     */
    private val screens = mutableListOf<Any>()
    /**
     * Both applyViewMode and setDescriptionForMode record mode:<name>, so the asserted event lists
     * depend on which of the two the presenter calls.
     */
    private val events = mutableListOf<String>()

    private val view = object : PinCodeInputView {
        override fun showLoading() { events += "loading" }
        override fun showProgress() {}
        override fun applyViewMode(viewMode: PinCodeInputViewMode, isContentVisible: Boolean, isForgotPinVisible: Boolean) { events += "mode:$viewMode" }
        override fun setDescriptionForMode(mode: PinCodeInputViewMode) { events += "mode:$mode" }
        override fun showUserName(userName: EsiaUserName) {}
        override fun setExitButtonVisible(isVisible: Boolean) {}
        override fun setForgotPinVisible(isVisible: Boolean) {}
        override fun appendPinDigit(digit: Int) {}
        override fun removePinDigit(count: Int) {}
        override fun clearPinInput() {}
        // The shake animation ends at once.
        override fun showErrorAndAnimate(pinCodeInputViewMode: PinCodeInputViewMode, animationEndAction: () -> Unit) {
            // Calling the end action at once lets the presenter's follow-up run in the same step,
            // with no animation to wait for.
            events += "wrong"; animationEndAction()
        }
        override fun showWarning() { events += "warning" }
        override fun showCodeGenerated() { events += "generated" }
        override fun showExitDialog() {}
        override fun restoreErrorState() {}
        override fun hideErrorInfo() {}
        override fun showErrorInfo(
            errorInfo: ErrorInfo, exceptionLog: ExceptionLog?, action: (() -> Unit)?, secondaryButtonAction: (() -> Unit)?,
            thirdAction: (() -> Unit)?, textButtonAction: (() -> Unit)?, forceShowTextButton: Boolean, textButtonTextRes: Int,
            retryAction: (() -> Unit)?
        ) { events += "error" }
    }

    private fun start() {
        StubTls.trustAppCertificates()
        // Referenced only so that the shared stub server exists before the crypto set-up reaches
        // it.
        StubServer.shared
        app.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { screens += (if (it is Replace) it.screen else it) } }
        })
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        val state = app.getCoreComponent().skziLibStateHolder()
        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds and stops early on Failed or on ready. The assert below turns
        // both a failure and a timeout into a test failure that shows the last state.
        while (state.getState() !is SkziLibState.Failed && !state.getState().isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue("crypto set-up: ${state.getState()}", state.getState().isReady())
    }

    /** The keypad's presenter as the PIN screen gets it, initialised from the screen's data. */
    private fun keypad(screen: Screens.PinCodeInputScreen): PinCodeInputPresenter {
        val fragment = screen.buildFragment() as PinCodeInputFragment
        app.getRegistrationPresentComponent().injectPinCodeInputFragment(fragment)
        // The screen's DTO travels in the fragment's arguments, so the presenter gets the same
        // view mode, user name and exit flag the real screen would.
        val dto = fragment.arguments.getScreenDataFromBundle<WelcomePinCodeDto>()
        return fragment.presenter.also { it.attachView(view); it.initialize(dto.viewMode, dto.userName, dto.isExitVisible) }
    }

    /**
     * Taps each character as a digit ('4' - '0' = 4), then signals completion. It idles the looper
     * at least once and for up to 10 seconds until any event is recorded, so callers must clear
     * events first or the wait ends at once.
     */
    private fun PinCodeInputPresenter.type(pin: String) {
        pin.forEach { onDigitClick(it - '0') }
        onPinCodeCompleted()
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (events.isEmpty() && System.currentTimeMillis() < end)
    }

    @Test
    fun firstRunSetsThePinAndTheNextStartOpensTheMainScreenWithIt() {
        start()
        val pins = app.getAppComponent().pinAuthInteractor()
        val appState = app.getCoreComponent().appStateRepository()
        pins.clear()
        // The welcome screen of a user without a PIN hands over to the keypad asking for a new one.
        val welcome = Screens.WelcomePinCodeScreen(WelcomePinCodeDto()).buildFragment() as WelcomePinCodeFragment
        app.getRegistrationPresentComponent().injectWelcomePinCodeFragment(welcome)
        welcome.presenter.onViewInitialized()
        shadowOf(Looper.getMainLooper()).idle()
        // The welcome presenter must have navigated to exactly one keypad screen; single fails on
        // none or several.
        val keypadScreen = screens.filterIsInstance<Screens.PinCodeInputScreen>().single()
        val setPin = keypad(keypadScreen)
        events.clear()
        setPin.type("428193")
        // The first entry of a new PIN only switches to confirmation, giving exactly one mode
        // event.
        assertEquals(listOf("mode:CONFIRM_PIN"), events)
        events.clear()
        setPin.type("428193")
        assertTrue(events.toString(), "generated" in events)
        assertTrue(appState.hasPinCode())
        // The stored PIN accepts 428193 and rejects 428194, which differs only in the last digit.
        assertTrue(pins.checkPin("428193").blockingGet())
        assertFalse(pins.checkPin("428194").blockingGet())
        // Closing the dialog about the stored PIN continues the crypto set-up towards the sign-in.
        screens.clear()
        // screens was cleared just before, so single() sees only the navigation that continuing
        // causes.
        setPin.onContinueClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screens.toString(), screens.single() is Screens.SetupSkzi)

        // The next start: the PIN is asked for and opens the main screen.
        screens.clear(); events.clear()
        // Startup is marked as not passed before the check, as at a new start of the app.
        appState.setStartupPassed(false)
        keypad(Screens.PinCodeInputScreen(WelcomePinCodeDto(viewMode = PinCodeInputViewMode.CHECK_PIN))).type("428193")
        val end = System.currentTimeMillis() + 10_000
        // Navigation to Main may come after the event that ended type(), so the looper is pumped
        // again for up to 10 seconds.
        while (screens.none { it is Screens.Main } && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(screens.toString(), screens.any { it is Screens.Main })
    }

    @Test
    fun aMismatchStartsOverAndFiveWrongEntriesDropThePinAndSignOut() {
        start()
        val pins = app.getAppComponent().pinAuthInteractor()
        pins.clear()
        val setPin = keypad(Screens.PinCodeInputScreen(WelcomePinCodeDto(viewMode = PinCodeInputViewMode.GENERATE_PIN)))
        setPin.type("428193")
        events.clear()
        setPin.type("428139")
        // 428139 swaps the last two digits of 428193, so confirmation fails. The view shakes, the
        // keypad returns to GENERATE_PIN and no PIN is stored.
        assertEquals(listOf("wrong", "mode:GENERATE_PIN"), events)
        assertFalse(app.getCoreComponent().appStateRepository().hasPinCode())

        // Stores the PIN directly, without the keypad, so that the check mode has a value to
        // compare against.
        pins.savePin("428193").blockingAwait()
        val check = keypad(Screens.PinCodeInputScreen(WelcomePinCodeDto(viewMode = PinCodeInputViewMode.CHECK_PIN)))
        // After four wrong entries the warning is the last event; the fifth entry then drops the
        // PIN and navigates to MainSplash.
        repeat(4) { events.clear(); check.type("111111") }
        assertEquals("warning", events.last())
        screens.clear(); events.clear()
        check.type("111111")
        assertFalse(app.getCoreComponent().appStateRepository().hasPinCode())
        assertTrue(screens.toString(), screens.any { it is Screens.MainSplash })
    }
}
