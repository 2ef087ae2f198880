package ru.obretec.mobile.ebs.presentation.self_reg

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.person.AgreementFragment
import ru.obretec.mobile.ebs.ui.person.AgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioEditPassportDataFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioNfcGuideFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartPhotoFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanChipFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartVoiceRecordingFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoAssistantFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoManualFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioVoiceRecordingFragment

/**
 * The two self-registrations of biometrics as a signed-in user runs them, from the main activity through the graph
 * that BaseApp builds to the samples registered by the stub server: the simplified one from the main screen's entry,
 * the standard one that a bank's access to the biometrics opens, on to the organisations' agreement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PassportChip::class, WavDuration::class])
class SelfRegFlowTest {

    private val user = UserDriver()
    private val device = SelfRegDevice(user)
    private val server get() = user.server.state

    @Test
    fun simplifiedFromTheMainScreenRefusesADarkPhotoAndRegistersAGoodOneWithTheVoice() {
        user.signIn("sidorov")
        user.answerPermissions() // the main screen asks for the camera and the microphone
        server.selfReg.promptsDisabled = true // the manual photo
        try {
            user.click(string(R.string.main_no_bio_widget_title)) // the main screen's card
            openSelfReg()
            user.untilText(string(R.string.self_reg_onboarding_title))
            user.clickId(R.id.continue_button)
            user.untilShown<SelfRegBioStartPhotoFragment>()
            user.clickId(R.id.start_button)
            user.untilShown<SelfRegBioTakePhotoManualFragment>()

            device.camera(photo(5, 60))
            user.clickId(R.id.send_photo)
            user.untilText(string(R.string.self_reg_bkk_photo_err_wrong_light))
            user.click(string(R.string.common_error_try_again_button))
            device.camera(photo(80, 200))
            user.clickId(R.id.send_photo)
            recordTheVoice()
            user.untilText(string(R.string.bio_registration_success_simplified_bio_congratulations))
        } finally {
            server.selfReg.promptsDisabled = false
        }
        val registered = server.biometrics.getValue("sidorov")
        assertEquals(BioType.SIMPLIFIED.value, registered.type)
        assertFalse(registered.queued)
    }

    @Test
    fun standardForABanksAccessReadsThePassportAndItsChipRegistersTheFaceAndTheVoiceThenGoesOnToTheAgreement() {
        user.signIn("ivanov")
        user.answerPermissions(grant = false) // the camera and the microphone: asked again where the steps need them
        user.clickId(R.id.main_bottom_menu_item_services)
        user.click("Доступ банка к биометрии") // without biometrics the bank's access starts the standard self-registration
        user.untilText("Что получит банк")
        user.click("Продолжить")
        user.untilText("Как дать согласие")
        user.click("Продолжить")
        user.startForResult(user.untilStarted(SelfRegActivity::class.java), SelfRegActivity::class.java)
        user.clickId(R.id.continue_button)
        user.untilShown<AgreementFragment>()
        val consent = user.logIn(user.untilWebPage(), "ivanov", "secret-1")
        val request = Regex("name=\"request\" value=\"(\\w+)\"").find(consent)!!.groupValues[1]
        user.web(Uri.parse(shadowOf(user.webView()).lastLoadedUrl).buildUpon().path("/aas/oauth2/consent").clearQuery().build().toString(),
            "request=$request&decision=allow")
        user.untilShown<SelfRegBioStartTakePassportFragment>()
        user.clickId(R.id.start_scan)

        user.clickId(R.id.scan_passport)
        user.answerPermissions() // the camera
        readThePassportPhoto()
        user.clickId(R.id.expiration_calendar)
        ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last { it.isShowing }.apply { updateDate(2020, 0, 1) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.untilText("01.01.2020")
        user.clickId(R.id.next)
        user.untilText(string(R.string.self_reg_err_passport_date_key_message))
        user.click(string(R.string.common_error_try_again_button))
        user.clickId(R.id.scan_passport)
        readThePassportPhoto()
        user.clickId(R.id.next)

        user.untilShown<SelfRegBioStartScanChipFragment>()
        user.clickId(R.id.how_to_scan_nfc_button) // the chip's guide, left by back and by its button: the passport stays
        user.untilShown<SelfRegBioNfcGuideFragment>()
        user.back()
        user.untilShown<SelfRegBioStartScanChipFragment>()
        user.clickId(R.id.how_to_scan_nfc_button)
        user.untilShown<SelfRegBioNfcGuideFragment>()
        user.clickId(R.id.try_again_button)
        user.untilShown<SelfRegBioStartScanChipFragment>()
        user.clickId(R.id.start)
        user.untilShown<SelfRegBioTakePassportFragment>()
        device.nfc() // a card that is not a passport: the chip error, read again
        user.untilText(string(R.string.self_reg_err_passport_nfc_title))
        user.click(string(R.string.common_error_try_again_button))
        assertFalse(user.isShown(R.id.error_view))
        device.liftPhone()
        device.nfc("450912345", "850315", "300101")
        user.untilText(string(R.string.fragment_bio_take_passport_verified))
        assertTrue(PassportChip.commands.toString(), PassportChip.commands.any { it.startsWith("0082000028") })
        user.clickId(R.id.continue_button)

        user.untilShown<SelfRegBioStartPhotoFragment>()
        user.clickId(R.id.start_button)
        user.answerPermissions() // the microphone, the camera's grant kept
        user.untilShown<SelfRegBioTakePhotoAssistantFragment>()
        device.camera(photo(80, 200))
        recordTheVoice(rejectFirst = true)
        user.untilText(string(R.string.bio_registration_success_standard_bio_congratulations))
        val registered = server.biometrics.getValue("ivanov")
        assertEquals(BioType.STANDARD.value, registered.type)
        assertFalse(registered.queued)

        user.click("Продолжить") // the bank's agreement, kept for the organisations' agreement screen
        user.returnResult()
        user.untilShown<AgreementOrganizationsFragment>()
        user.until(what = "the agreement's page asked for") { user.server.requests.any { it.endsWith("organizations/agreement") } }
    }

    /** The passport's photo: its machine-readable zone read, the data recognised fill the form. */
    private fun readThePassportPhoto() {
        device.mrz("P<RUSIVANOV<<IVAN<<<<<<<<<<<<<<<<<<<<<<<<<<<", "4509123459RUS8503150M3001019<<<<<<<<<<<<<<02")
        user.untilShown<SelfRegBioEditPassportDataFragment>()
        user.untilText("450912345")
    }

    /**
     * The three phrases, each recorded for its ten seconds, then sent and checked; [rejectFirst]: the first one,
     * too quiet, is rejected and recorded again, and the rejection is gone while the next ones pass.
     */
    private fun recordTheVoice(rejectFirst: Boolean = false) {
        user.untilShown<SelfRegBioStartVoiceRecordingFragment>()
        user.clickId(R.id.start_button)
        val rejected = string(R.string.self_reg_bkk_audio_err_title)
        if (rejectFirst) {
            device.mic(220.0, -60.0)
            recordAPhrase()
            user.untilText(rejected)
            user.click(string(R.string.common_error_try_again_button))
        }
        device.mic(220.0, -20.0)
        repeat(3) {
            recordAPhrase()
            if (it < 2) assertFalse(user.texts().toString(), user.texts().any { text -> rejected in text })
        }
    }

    private fun recordAPhrase() {
        user.until(what = "a phrase to record") { user.fragments().any { it is SelfRegBioVoiceRecordingFragment } && user.isShown(R.id.start_button) }
        user.clickId(R.id.start_button)
        user.until(30, "the phrase recorded") { user.isShown(R.id.rerecord_button) }
        user.tap((user.find(R.id.send_button) as ViewGroup).findViewById<View>(R.id.action_button))
        user.idle(2000)
    }

    /** The main activity starts the self-registration's activity; Android starts it. */
    private fun openSelfReg() = user.start(user.untilStarted(SelfRegActivity::class.java), SelfRegActivity::class.java)

    private fun string(id: Int) = user.activity.getString(id)

    /** A 640x800 JPEG of sharp checks between the two greys: 80/200 passes the checks, 5/60 is too dark. */
    private fun photo(dark: Int, light: Int): Bitmap = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until 800) for (x in 0 until 640) { val v = if ((x / 8 + y / 8) % 2 == 0) dark else light; setPixel(x, y, Color.rgb(v, v, v)) }
    }
}
