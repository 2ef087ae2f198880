/*
 * Runs the verification-code settings through the UI for a signed-in user whose biometrics the
 * stub records, and reads the stored code back from the stub's pins map under login/ESIA. Each
 * test's login is made unique with System.nanoTime(), so codes left in the shared state by other
 * tests are not seen. The tests set, change, switch off and mistype the code, each time waiting
 * until both the server's value and the screen's buttons match.
 */
package ru.obretec.mobile.ebs.presentation.security

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubState

/** The verification code (job 5): profile -> settings -> the code of a user with biometrics, at the PIN service. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodePresenterTest {

    private val user = UserDriver()
    private val state = user.server.state
    private val login = "code-" + System.nanoTime()
    /**
     * Read under the state's lock on every access; null while no code is stored for this login.
     */
    private val pin get() = synchronized(state) { state.pins["$login/ESIA"] }

    /** A user whose biometrics an office registered signs in and opens the code's row of the settings. */
    private fun openCode() {
        synchronized(state) { state.biometrics[login] = StubState.RegisteredBiometrics("STANDARD", null, false) }
        user.signIn(login, "pw")
        user.clickId(R.id.main_bottom_menu_item_profile)
        user.click("Настройки и безопасность")
        user.click("Код проверки")
        user.until(what = "the switch") { user.isShown(R.id.btn_switch) }
    }

    /**
     * Types the code and its repetition into their fields and taps save; a different repeated
     * value tests the mismatch.
     */
    private fun save(code: String, repeated: String = code) {
        (user.find(R.id.etv_code) as EditText).setText(code)
        (user.find(R.id.etv_retry) as EditText).setText(repeated)
        user.clickId(R.id.btn_save)
    }

    /** The banner's sheet lies over the main screen: put aside, opened again, then the code set and Back. */
    @Test
    fun theMainScreensBannerTellsOfTheCodeAndOpensIt() {
        synchronized(state) { state.biometrics[login] = StubState.RegisteredBiometrics("STANDARD", null, false) }
        user.signIn(login, "pw")
        user.untilText(user.activity.getString(R.string.verification_code_info_title))
        user.clickId(R.id.info_block_btn_more)
        user.untilText(user.activity.getString(R.string.verification_code_info_benefits_title))
        assertTrue(user.fragments().any { it is MainFragment })
        user.click(user.activity.getString(R.string.verification_code_info_btn_skip))
        user.clickId(R.id.info_block_btn_more)
        user.click(user.activity.getString(R.string.verification_code_info_btn_activate))
        user.until(what = "the switch") { user.isShown(R.id.btn_switch) }
        user.clickId(R.id.btn_switch)
        save("4821")
        // Waits for the server to hold the code and for the change button, which the screen shows
        // once a code is set.
        user.until(what = "the code set") { pin == "4821" && user.isShown(R.id.btn_change) }
        user.back()
        user.until(what = "the main screen") { user.fragments().any { it is MainFragment } && user.isShown(R.id.main_bottom_menu_item_profile) }
    }

    @Test
    fun theCodeIsSetChangedAndSwitchedOff() {
        openCode()
        user.clickId(R.id.btn_switch)
        save("4821")
        user.until(what = "the code set") { pin == "4821" && user.isShown(R.id.btn_change) }
        user.clickId(R.id.btn_change)
        save("7390")
        user.until(what = "the code changed") { pin == "7390" && user.isShown(R.id.btn_change) }
        user.clickId(R.id.btn_switch)
        // Switching off removes the code on the server, so pin reads null, and the change button
        // goes away.
        user.until(what = "the code off") { pin == null && !user.isShown(R.id.btn_change) }
    }

    @Test
    fun aMismatchSavesNothingAndARefusedCodesErrorLeavesWithTheReload() {
        openCode()
        user.clickId(R.id.btn_switch)
        // 4812 swaps the last two digits of 4821, so the screen shows the confirmation error and
        // the server stays without a code.
        save("4821", "4812")
        user.untilText(user.activity.getString(R.string.pin_code_input_error_pin_confirm_text))
        assertNull(pin)
        save("4821")
        user.until(what = "the code set") { pin == "4821" && user.isShown(R.id.btn_change) }
        user.clickId(R.id.btn_change)
        // The two-digit code is refused and its error offers "Сбросить настройки". After the reset
        // the screen is back without the error, and the earlier code 4821 is still stored.
        save("12")
        user.untilText("Сбросить настройки")
        user.click("Сбросить настройки")
        user.until(what = "the state without the error") { !user.isShown(R.id.error_view) && user.isShown(R.id.btn_change) }
        assertEquals("4821", pin)
    }
}
