package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.Manifest
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubState
import stub.server.averageHash

/** Job 3: a user with registered biometrics confirms the state-services sign-in with a face photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EbsTwoFactorAuthPhotoPresenterTest {

    private val user = UserDriver().apply { frontCamera() }
    private val server = user.server

    /** A face-like picture, the same mirrored (the app mirrors the front camera's photo). */
    private fun face(eyes: Color, reversed: Boolean = false): ByteArray {
        val image = BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            for (y in 0 until 640) { val d = if (reversed) 80 - y / 8 else y / 8; color = Color(200 - d, 190 - d, 180 - d); drawLine(0, y, 639, y) }
            color = Color(225, 180, 150); fillOval(160, 100, 320, 420)
            color = eyes; fillOval(230, 240, 60, 40); fillOval(350, 240, 60, 40); fillRect(270, 420, 100, 20)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpeg", it) }.toByteArray()
    }

    /**
     * A fresh install signs [login] (biometrics registered with [registered]) in up to the photo screen, answering the
     * camera's request unless the camera was [allowed] before; taps "Записать".
     */
    private fun untilThePhoto(login: String, registered: ByteArray, allowed: Boolean = false) {
        synchronized(server.state) { server.state.biometrics[login] = StubState.RegisteredBiometrics("photo", averageHash(registered), false) }
        user.logIn(user.openSignInPage(), login, "pw-5")
        // The login's answer is the two-factor link (/vrf), which the page then loads: the photo screen opens.
        user.untilWebPage()
        user.untilShown<EbsTwoFactorAuthPhotoFragment>()
        if (!allowed) user.answerPermissions() // the camera
        assertFalse(user.activity.isFinishing)
        assertFalse(user.texts().toString(), user.texts().any { "Ошибка" in it })
        user.click("Записать")
    }

    @Test
    fun theFacePhotoConfirmsTheSignInAndTheConsentOpens() {
        val photo = face(Color(40, 30, 30))
        untilThePhoto("sidorova", photo)
        user.twoFactorPhoto(photo)
        // The photo's answer leads the sign-in page on (not to a second photo screen): signed in, the consent opens.
        user.untilWebPage()
        user.click("Принять")
        user.untilShown<MainFragment>()
        assertTrue(synchronized(server.state) { "sidorova" in server.state.sessions.values })
    }

    @Test
    fun aCameraAllowedBeforeTakesThePhotoWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val photo = face(Color(40, 30, 30))
        untilThePhoto("petrova", photo, allowed = true)
        user.twoFactorPhoto(photo)
        user.untilWebPage()
        user.click("Принять")
        user.untilShown<MainFragment>()
    }

    @Test
    fun anotherFaceIsRefusedWithTheErrorAndTheSignInStops() {
        untilThePhoto("egorova", face(Color(40, 30, 30)))
        user.twoFactorPhoto(face(Color(40, 30, 30), reversed = true))
        user.untilText("Ошибка")
        assertEquals(listOf<Any>(), user.fragments().filterIsInstance<MainFragment>())
        assertFalse(synchronized(server.state) { "egorova" in server.state.sessions.values })
    }
}
