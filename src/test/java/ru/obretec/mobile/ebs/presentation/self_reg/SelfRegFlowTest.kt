package ru.obretec.mobile.ebs.presentation.self_reg

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.jalriza.documentrecognition.presentation.RecognitionFragment
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.PassportChip
import ru.obretec.mobile.ebs.UserRun
import ru.obretec.mobile.ebs.WavDuration
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.person.AgreementFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioEditPassportDataFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartPhotoFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanChipFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartVoiceRecordingFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePassportFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoAssistantFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioTakePhotoManualFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioVoiceRecordingFragment
import stub.server.StubServer

/**
 * The two self-registrations of biometrics as a signed-in user runs them, from the main activity through the graph
 * that BaseApp builds to the samples registered by the stub server: the simplified one from the main screen's entry,
 * the standard one that the sign-in of a new user opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PassportChip::class, WavDuration::class])
class SelfRegFlowTest {

    private val run = UserRun()
    private val server get() = StubServer.shared.state

    @Test
    fun simplifiedFromTheMainScreenRefusesADarkPhotoAndRegistersAGoodOneWithTheVoice() {
        run.signIn("sidorov")
        run.grant() // the main screen asks for the camera and the microphone
        server.selfReg.promptsDisabled = true // the manual photo
        try {
            run.clickId(R.id.no_bio_widget)
            run.follow()
            run.clickId(R.id.continue_button)
            run.until { run.fragments().any { it is SelfRegBioStartPhotoFragment } }
            run.clickId(R.id.start_button)
            run.until { run.fragments().any { it is SelfRegBioTakePhotoManualFragment } }

            run.camera(photo(5, 60))
            run.clickId(R.id.send_photo)
            run.until { run.shows(string(R.string.self_reg_bkk_photo_err_wrong_light)) }
            run.click(string(R.string.common_error_try_again_button))
            run.camera(photo(80, 200))
            run.clickId(R.id.send_photo)
            recordTheVoice()
            run.until { run.shows(string(R.string.bio_registration_success_simplified_bio_congratulations)) }
        } finally {
            server.selfReg.promptsDisabled = false
        }
        val registered = server.biometrics.getValue("sidorov")
        assertEquals(BioType.SIMPLIFIED.value, registered.type)
        assertFalse(registered.queued)
    }

    @Test
    fun standardAfterTheSignInReadsThePassportAndItsChipAndRegistersTheFaceAndTheVoice() {
        run.signIn("ivanov")
        run.grant()
        run.follow() // the self-registration that the sign-in of a new user opens
        run.clickId(R.id.continue_button)
        run.until { run.fragments().any { it is AgreementFragment } && run.webUrl() != null }
        run.web("GET", null)
        run.web("POST", "https://esia-portal1.test.gosuslugi.ru/idp/login/pwd/do", "request=${run.form("request")}&login=ivanov&password=secret-1")
        run.web("POST", "https://esia-portal1.test.gosuslugi.ru/aas/oauth2/consent", "request=${run.form("request")}&decision=allow")
        run.until { run.fragments().any { it is SelfRegBioStartTakePassportFragment } }
        run.clickId(R.id.start_scan)

        run.clickId(R.id.scan_passport)
        readThePassportPhoto()
        run.clickId(R.id.expiration_calendar)
        run.datePick(2020, 1, 1)
        run.clickId(R.id.next)
        run.until { run.shows(string(R.string.self_reg_err_passport_date_key_message)) }
        run.click(string(R.string.common_error_try_again_button))
        run.clickId(R.id.scan_passport)
        readThePassportPhoto()
        run.clickId(R.id.next)

        run.until { run.fragments().any { it is SelfRegBioStartScanChipFragment } }
        run.clickId(R.id.start)
        run.until { run.fragments().any { it is SelfRegBioTakePassportFragment } }
        run.nfc("450912345", "850315", "300101")
        run.until { run.shows(string(R.string.fragment_bio_take_passport_verified)) }
        assertTrue(PassportChip.commands.toString(), PassportChip.commands.any { it.startsWith("0082000028") })
        run.clickId(R.id.continue_button)

        run.until { run.fragments().any { it is SelfRegBioStartPhotoFragment } }
        run.clickId(R.id.start_button)
        run.until { run.fragments().any { it is SelfRegBioTakePhotoAssistantFragment } }
        run.camera(photo(80, 200))
        recordTheVoice()
        run.until { run.shows(string(R.string.bio_registration_success_standard_bio_congratulations)) }
        val registered = server.biometrics.getValue("ivanov")
        assertEquals(BioType.STANDARD.value, registered.type)
        assertFalse(registered.queued)
    }

    /** The passport's photo: its machine-readable zone read, the data recognised fill the form. */
    private fun readThePassportPhoto() {
        run.until { run.fragments().any { it is RecognitionFragment } }
        run.mrz("P<RUSIVANOV<<IVAN<<<<<<<<<<<<<<<<<<<<<<<<<<<", "4509123459RUS8503150M3001019<<<<<<<<<<<<<<02")
        run.until { run.fragments().any { it is SelfRegBioEditPassportDataFragment } && run.shows("450912345") }
    }

    /** The three phrases, each recorded for its ten seconds, then sent and checked. */
    private fun recordTheVoice() {
        run.until { run.fragments().any { it is SelfRegBioStartVoiceRecordingFragment } }
        run.clickId(R.id.start_button)
        run.mic(220.0, -20.0)
        repeat(3) {
            run.until { run.fragments().any { it is SelfRegBioVoiceRecordingFragment } && run.view(R.id.start_button) != null }
            run.clickId(R.id.start_button)
            run.until(30) { run.view(R.id.rerecord_button) != null }
            (run.view(R.id.send_button) as ViewGroup).findViewById<View>(R.id.action_button).performClick()
            run.idle(2000)
        }
    }

    private fun string(id: Int) = run.app.getString(id)

    /** A 640x800 JPEG of sharp checks between the two greys: 80/200 passes the checks, 5/60 is too dark. */
    private fun photo(dark: Int, light: Int): Bitmap = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until 800) for (x in 0 until 640) { val v = if ((x / 8 + y / 8) % 2 == 0) dark else light; setPixel(x, y, Color.rgb(v, v, v)) }
    }
}
