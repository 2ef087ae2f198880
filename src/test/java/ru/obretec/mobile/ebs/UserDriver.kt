package ru.obretec.mobile.ebs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.common.liveness.ICameraControllerListener
import ru.obretec.mobile.ebs.ui.ebs.BioRecordEbsFragment
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.verification.VerificationActivity
import stub.server.StubServer
import stub.server.StubTls

/**
 * Test helper: the app as a user drives it, from the launcher, against the stub server of this process. It plays the
 * user's part (taps, typing, the finger on the random-number screen), the system's (the permission dialog) and the
 * browser's (the requests of the sign-in page, handed to the page's WebViewClient); the app does the rest.
 */
class UserDriver {
    val server: StubServer = StubTls.trustAppCertificates().let { StubServer.shared }

    init {
        // The device's part: a Wi-Fi network with internet, validated by the system, not suspended.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The system creates the app's content providers as it starts its process (Robolectric does not):
        // androidx.startup's runs the manifest's initializers, ProcessLifecycleOwner's among them.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }
    /**
     * The device's network comes up again as it was: the system tells the callbacks the app registered since
     * (Robolectric tells them only when the capabilities are set).
     */
    fun network() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, connectivity.getNetworkCapabilities(connectivity.activeNetwork))
        idle(500)
    }

    lateinit var activity: FragmentActivity
        private set
    private lateinit var controller: ActivityController<out FragmentActivity>

    /** Starts [activityClass] as the launcher (or [intent]) starts it. */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
              activityClass: Class<out FragmentActivity> = MainActivity::class.java): FragmentActivity {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count() // earlier starts: not looked at
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        activity = controller.get()
        idle(1000)
        return activity
    }

    /** The system opens [link] (a tap on it in a browser) with the app's activity whose intent filter admits it. */
    fun openLink(link: String): FragmentActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        return start(intent.setClassName(target.packageName, target.name), Class.forName(target.name) as Class<out FragmentActivity>)
    }

    /** The app's latest start of [activityClass] since [start] or the last look (the intent it was started with). */
    fun untilStarted(activityClass: Class<out Activity>, seconds: Int = 40): Intent =
        untilStarted(seconds, "start of ${activityClass.simpleName}") { it.component?.className == activityClass.name }

    /** The link that the app opened (an ACTION_VIEW start) since [start] or the last look. */
    fun untilLink(seconds: Int = 40): String = untilStarted(seconds, "a link") { it.action == Intent.ACTION_VIEW }.dataString!!

    private fun untilStarted(seconds: Int, what: String, test: (Intent) -> Boolean): Intent {
        var started: Intent? = null
        until(seconds, what) {
            started = generateSequence { shadowOf(activity).nextStartedActivity }.toList().firstOrNull(test) ?: started
            started != null
        }
        return started!!
    }

    /** The system hands [intent] to the running activity (one of a single task started again, e.g. by a notification's tap). */
    fun newIntent(intent: Intent) {
        controller.pause().newIntent(intent).resume()
        idle(1000)
    }

    /** The user switches to another app: the activity is paused and stopped. */
    fun toBackground() {
        controller.pause().stop()
        idle(500)
    }

    /** The user comes back to the app: the activity is restarted and resumed. */
    fun toForeground() {
        controller.restart().resume()
        idle(500)
    }

    /** The user leaves the app: the activity is finished and destroyed, the process stays. */
    fun finish() {
        activity.finish()
        controller.pause().stop().destroy()
        idle(500)
    }

    /** The main looper follows the real time while the app's requests run on their threads. */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits up to [seconds] for [condition]; fails with what the screen shows. */
    fun until(seconds: Int = 40, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what; shown: ${fragments()} ${texts()}")
            idle(100)
        }
    }

    fun fragments(): List<Fragment> = all(activity.supportFragmentManager.fragments).filter { it.isVisible }

    inline fun <reified T : Fragment> untilShown(seconds: Int = 40): T {
        until(seconds, T::class.java.simpleName) { fragments().any { it is T } }
        return fragments().filterIsInstance<T>().last()
    }

    fun texts(): List<String> = roots().flatMap { texts(it) }.map { it.text.toString() }

    fun untilText(text: String, seconds: Int = 40) = until(seconds, "\"$text\"") { texts().any { text in it } }

    /** Taps the view that shows [text] (or its clickable parent), once it shows. */
    fun click(text: String) {
        untilText(text)
        val view = roots().flatMap { texts(it) }.lastOrNull { it.text.toString() == text }
            ?: roots().flatMap { texts(it) }.lastOrNull { text in it.text.toString() }
            ?: throw AssertionError("no \"$text\" in ${texts()}")
        tap(view)
    }

    fun clickId(id: Int) = tap(find(id))

    /** The user presses Back. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(800)
    }

    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
        idle(800)
    }

    /** Digits on the PIN keypad (its buttons button0..button9). */
    fun keys(digits: String) = digits.forEach {
        clickId(activity.resources.getIdentifier("button$it", "id", activity.packageName))
        idle(100)
    }

    fun isShown(id: Int) = runCatching { find(id) }.isSuccess

    fun find(id: Int): View = roots().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }
        ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} in ${fragments()}")

    private val random = java.util.Random(7)

    /** The finger drawn over the view along random points. */
    fun drag(id: Int, points: Int = 300) {
        val view = find(id)
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, i: Int) = MotionEvent.obtain(start, start + i * 16L, action,
            random.nextInt(view.width).toFloat(), random.nextInt(view.height).toFloat(), 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        for (i in 1..points) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, i))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points + 1))
        idle(500)
    }

    /** The system's permission dialog: grants (or refuses) what the activity asked for last and was not answered yet. */
    fun answerPermissions(grant: Boolean = true) {
        until(30, "permission request") { shadowOf(activity).lastRequestedPermission.let { it != null && it !== answered } }
        val request = shadowOf(activity).lastRequestedPermission.also { answered = it }
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // As the system ends the request (the activity may ask again) and hands on the answer.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { if (grant) 0 else -1 })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
        idle(1000)
    }

    private var answered: Any? = null

    /**
     * The front camera of the liveness record (the screen's Camera2Controller and RecordController report to its
     * listener): "preview" (the preview runs), "record" (the recorder started), "stop" (the recorder wrote [video]
     * to the presenter's videoPath and stopped).
     */
    fun livenessCamera(event: String, video: ByteArray = ByteArray(0)) {
        val screen = untilShown<BioRecordEbsFragment>()
        val camera = BioRecordEbsFragment::class.java.getDeclaredField("cameraListener")
            .apply { isAccessible = true }.get(screen) as ICameraControllerListener
        when (event) {
            "preview" -> camera.onPreviewStarted()
            "record" -> camera.onRecordingStarted()
            "stop" -> { File(screen.presenter.videoPath).writeBytes(video); camera.onRecordingStopped() }
        }
        idle(1500)
    }

    /** The phone's front camera as Camera2 reports it, for CameraX to bind (before the app's first camera screen). */
    fun frontCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            // The formats as the HAL names them (BLOB: JPEG, IMPLEMENTATION_DEFINED: the preview, YCbCr_420_888).
            val sizes = StreamConfigurationMapBuilder.newBuilder()
            for (format in listOf(0x21, 0x22, 0x23)) for ((w, h) in listOf(1920 to 1080, 1280 to 720, 640 to 480, 320 to 240, 176 to 144)) sizes.addOutputSize(format, Size(w, h))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
    }

    /** The camera of the two-factor photo screen saves [photo] where the screen takes it; the screen hands it over. */
    fun twoFactorPhoto(photo: ByteArray) {
        val screen = untilShown<EbsTwoFactorAuthPhotoFragment>()
        val file = (activity.application as BaseApp).appComponent.getAppComponent().iFileManager().getFile("bio_sample.jpeg")
        file.writeBytes(photo)
        screen.presenter.savePhoto(Uri.fromFile(file), getScreenDataFromBundle<EbsTwoFactorAuthPhotoDto>(screen.arguments).sessionId)
        idle(1500)
    }

    /**
     * The verification's start on the adapter's page ("Начать") and the liveness record, up to the page of the
     * result; returns when the verification's activity has finished.
     */
    fun recordLiveness() {
        untilWebPage() // the state-services page of the adapter's sign-in: the user is signed in there
        click("Начать")
        livenessCamera("preview")
        click("Записать")
        livenessCamera("record")
        untilText("Произнесите цифры")
        idle(8000) // the last step (5 s) ends the record
        // The recorder's file, as it begins: an MP4 file-type box.
        livenessCamera("stop", byteArrayOf(0, 0, 0, 16) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0))
        untilWebPage() // the state-services page of the result
        until(30, "the result") { activity.isFinishing }
    }

    /**
     * A fresh install's set-up that the verification request of [caller] started for its result (random numbers, phone
     * permission, sign-in, consent), the verification it goes on into, and the results handed back to [caller].
     * Returns the verification's intent.
     */
    fun verifyThroughSetUp(caller: Activity): Intent {
        answerPermissions()
        val setUpRequest = untilStarted(MainActivity::class.java)
        val setUp = start(setUpRequest)
        drawRandomNumbers()
        allowPhone()
        logIn(untilWebPage(), "ivanov", "secret-1")
        click("Принять")
        val verificationRequest = untilStarted(VerificationActivity::class.java)
        val verification = start(verificationRequest, VerificationActivity::class.java)
        recordLiveness()
        handResult(verification, setUp, verificationRequest)
        handResult(setUp, caller, setUpRequest)
        return verificationRequest
    }

    private var below: Pair<ActivityController<out FragmentActivity>, Intent>? = null

    /** Android starts [request] for the result of the shown activity, which is paused and stopped below it. */
    fun startForResult(request: Intent, activityClass: Class<out FragmentActivity>): FragmentActivity {
        val caller = controller.pause().stop()
        start(request, activityClass)
        shadowOf(activity).setCallingActivity(caller.get().componentName)
        below = caller to request
        return activity
    }

    /** The shown activity has finished: Android destroys it, hands its result to the one below and resumes that. */
    fun returnResult() {
        val (caller, request) = below!!
        until(30, "the result of ${activity.javaClass.simpleName}") { activity.isFinishing }
        val done = activity
        controller.pause().stop().destroy()
        shadowOf(caller.get()).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        controller = caller.restart().resume()
        activity = caller.get()
        idle(1000)
    }

    /** The system hands the result of the finished [done] to [caller], which started it with [request] for a result. */
    fun handResult(done: Activity, caller: Activity, request: Intent) {
        until(30, "the result of ${done.javaClass.simpleName}") { done.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        idle(1000)
    }

    fun pressDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }.getButton(which).performClick()
        idle(1000)
    }

    /** The page's WebView; it loads while its screen still hides it. */
    fun webView(): WebView = roots().firstNotNullOfOrNull { root -> all(root).firstOrNull { it is WebView && it.isAttachedToWindow } as WebView? }
        ?: throw AssertionError("no WebView in ${fragments()}")

    /**
     * The browser's part: the page's request goes to the WebView's client, as the WebView hands it; a posted form
     * is first reported by the page script to the app's form recorder. Returns the page the app answers with.
     */
    fun web(url: String = shadowOf(webView()).lastLoadedUrl, form: String? = null): String {
        val webView = webView()
        val client = shadowOf(webView).webViewClient
        if (form != null) shadowOf(webView).getJavascriptInterface("formDataRecorder").let { recorder ->
            recorder.javaClass.getMethod("recordFormData", String::class.java, String::class.java).invoke(recorder, url, form)
        }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = form != null
            override fun getMethod() = if (form != null) "POST" else "GET"
            override fun getRequestHeaders() =
                if (form != null) mapOf("Content-Type" to "application/x-www-form-urlencoded") else emptyMap<String, String>()
        }
        // A posted form is a navigation: its address becomes the WebView's, as in a WebView.
        if (form != null) webView.loadUrl(url)
        pageHandled = shadowOf(webView).lastLoadedUrl
        // As in a WebView, only a navigation (not the loaded URL, not a post) is offered to shouldOverrideUrlLoading.
        if (form == null && url != pageHandled && client.shouldOverrideUrlLoading(webView, request)) return ""
        val page = client.shouldInterceptRequest(webView, request)?.data?.bufferedReader()?.readText().orEmpty()
        client.onPageFinished(webView, url)
        idle(1500)
        return page
    }

    private var pageHandled: String? = null

    /** Waits for a WebView with a page that [web] has not handled yet, then plays the browser's part for it. */
    fun untilWebPage(seconds: Int = 40): String {
        until(seconds, "a new web page") {
            runCatching { shadowOf(webView()).lastLoadedUrl.let { it != null && it != pageHandled } }.getOrDefault(false)
        }
        return web()
    }

    /**
     * A fresh install up to the state-services sign-in page: the phone permission, the random numbers, the new PIN
     * [pin]. Returns the sign-in page.
     */
    fun openSignInPage(pin: String = PIN): String {
        start()
        allowPhone()
        drawRandomNumbers()
        createPin(pin)
        return untilWebPage()
    }

    /** The phone-permission screen of a fresh install's start (after the version check): "Продолжить", granted. */
    fun allowPhone() {
        untilText("Продолжить", 30)
        click("Продолжить")
        answerPermissions()
    }

    /** The random-number screen of a fresh install (the crypto set-up): the finger drawn until it closes. */
    fun drawRandomNumbers() {
        until(30, "random-number screen") { isShown(R.id.rng_view) }
        while (isShown(R.id.rng_view)) drag(R.id.rng_view)
    }

    /** The new PIN [pin], typed twice, and its dialog closed. */
    fun createPin(pin: String = PIN) {
        untilText("Придумайте", 60)
        keys(pin)
        idle(500)
        keys(pin)
        untilText("Код создан")
        pressDialog()
    }

    /** Logs in on the sign-in [page] as [login]; returns the page the portal answers with (empty on a redirect). */
    fun logIn(page: String, login: String, password: String): String {
        val request = Regex("name=\"request\" value=\"(\\w+)\"").find(page)?.groupValues?.get(1)
            ?: throw AssertionError("no sign-in form in $page")
        val url = Uri.parse(shadowOf(webView()).lastLoadedUrl).buildUpon().path("/idp/login/pwd/do").clearQuery().build()
        return web(url.toString(), "request=$request&login=$login&password=$password")
    }

    /** A fresh install signed in as [login], the consent accepted, on the main screen. */
    fun signIn(login: String = "ivanov", password: String = "secret-1"): FragmentActivity {
        logIn(openSignInPage(), login, password)
        untilText("Принять")
        click("Принять")
        untilShown<ru.obretec.mobile.ebs.ui.main.MainFragment>()
        return activity
    }

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun texts(view: View): List<TextView> = all(view).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

    companion object {
        const val PIN = "135790"
    }
}
