package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import io.reactivex.disposables.Disposable
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationPresenter
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationView
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment
import stub.server.StubServer
import stub.server.StubState
import stub.server.StubTls

/** Job 3: a user with registered biometrics confirms the state-services sign-in with a face photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EbsTwoFactorAuthPhotoPresenterTest {

    private val server = StubServer.shared
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val screens = mutableListOf<String>()
    private val app by lazy { (RuntimeEnvironment.getApplication() as BaseApp).appComponent }
    private lateinit var auth: AuthRegistrationPresenter

    @Before
    fun signInScreen() {
        StubTls.trustAppCertificates()
        // The crypto set-up of the start (job 1), which the GOST pages of the sign-in need.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        awaitTrue { app.getCoreComponent().skziLibStateHolder().currentState() is SkziLibState.Finished }
        app.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.filterIsInstance<Forward>().forEach { screens += it.screen.javaClass.simpleName }
            }
        })
        auth = AuthRegistrationFragment().also { app.getAuthPresentComponent().inject(it) }.createPresenter()
        auth.setAuthRequest(AuthRequest.Esia)
        auth.attachView(recorder(AuthRegistrationView::class.java))
    }

    /** The views: Moxy holds them weakly, so the test keeps them. */
    private val views = mutableListOf<Any>()

    private fun <V : Any> recorder(view: Class<V>): V = view.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(view)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    }).also { views += it }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun await(name: String, index: Int = 0): List<Any?> {
        awaitTrue { synchronized(calls) { calls.count { it.first == name } > index || calls.any { it.first == "showErrorInfo" } } }
        return synchronized(calls) { calls.filter { it.first == name }.getOrNull(index)?.second ?: throw AssertionError("no $name in $calls") }
    }

    /** What the WebView hands the sign-in presenter for a page request (AuthWebClientGOST.shouldInterceptRequest). */
    private fun request(url: String, method: String = "GET", body: String? = null) = auth.processUrl(object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = body != null
        override fun getMethod() = method
        override fun getRequestHeaders() = body?.let { mapOf("Content-Type" to "application/x-www-form-urlencoded") } ?: emptyMap()
    }, body)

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

    /** The stand's own face hash (averageHash of SelfRegistration.kt) of the photo registered by self-registration. */
    private fun photoHash(photo: ByteArray) =
        Class.forName("stub.server.SelfRegistrationKt").getMethod("averageHash", ByteArray::class.java).invoke(null, photo) as Long

    /** Signs [login] (biometrics registered with [registered]) in on the page up to the photo screen: its presenter and session. */
    private fun untilThePhoto(login: String, registered: ByteArray): Pair<EbsTwoFactorAuthPhotoPresenter, String?> {
        synchronized(server.state) { server.state.biometrics[login] = StubState.RegisteredBiometrics("photo", photoHash(registered), false) }
        auth.startAuthorization()
        val page = request(await("openEsiaUrl")[0] as String)!!.data.bufferedReader().readText()
        val requestId = Regex("name=\"request\" value=\"(\\w+)\"").find(page)!!.groupValues[1]
        request("https://esia-portal1.test.gosuslugi.ru/idp/login/pwd/do", "POST", "request=$requestId&login=$login&password=pw-5")
        // The page of the login form turns into the two-factor link; the WebView loads it and the presenter opens the photo screen.
        val vrf = await("onRedirect")[1] as String
        val sessionId = Uri.parse(vrf).getQueryParameter("session_id")
        auth.openTwoFactorPhotoScreen(sessionId, request(vrf)?.responseHeaders)
        awaitTrue { screens.isNotEmpty() }
        assertEquals(listOf("EbsTwoFactorAuthPhotoScreen"), screens)
        val camera = EbsTwoFactorAuthPhotoFragment().also { app.getVerificationPresentComponent(VerificationInput()).inject(it) }.createPresenter()
        camera.attachView(recorder(EbsTwoFactorAuthPhotoView::class.java))
        return camera to sessionId
    }

    /** The camera writes [photo] where the screen asked for it, and the screen hands it over. */
    private fun shoot(camera: EbsTwoFactorAuthPhotoPresenter, photo: ByteArray, sessionId: String?) {
        camera.loadSamplePhoto()
        val file = File(await("takePhoto")[0] as String).apply { parentFile?.mkdirs(); writeBytes(photo) }
        camera.savePhoto(Uri.fromFile(file), sessionId)
    }

    @Test
    fun theFacePhotoConfirmsTheSignInAndTheConsentOpens() {
        val photo = face(Color(40, 30, 30))
        val (camera, sessionId) = untilThePhoto("sidorova", photo)
        shoot(camera, photo, sessionId)
        // The photo's answer leads the sign-in page on: the user is signed in and the consent to personal data opens.
        request(await("openEsiaUrl", 1)[0] as String)
        awaitTrue { screens.size > 1 }
        assertEquals(listOf("EbsTwoFactorAuthPhotoScreen", "PersonalData"), screens)
        assertTrue(synchronized(server.state) { "sidorova" in server.state.sessions.values })
    }

    @Test
    fun anotherFaceIsRefusedWithTheErrorAndTheSignInStops() {
        val (camera, sessionId) = untilThePhoto("egorova", face(Color(40, 30, 30)))
        shoot(camera, face(Color(40, 30, 30), reversed = true), sessionId)
        assertTrue(await("showErrorInfo")[0] is ErrorInfo)
        assertEquals(1, synchronized(calls) { calls.count { it.first == "openEsiaUrl" } })
        assertFalse(synchronized(server.state) { "egorova" in server.state.sessions.values })
    }
}
