package ru.obretec.mobile.ebs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.startup.InitializationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.obretec.ebs.common.esia.WebFormDataRecorder
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubServer
import stub.server.StubTls

/**
 * A fresh install signed in from the launcher as its user does it, against the stub server: random numbers drawn on
 * the RNG screen (the crypto set-up), a new PIN, the phone permission, the state-services page's login form
 * (ivanov / secret-1), the personal-data consent, up to the main screen.
 */
object SignIn {

    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } while (System.currentTimeMillis() < end)
    }

    fun <T : Any> until(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            find()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("$what did not show")
            idle(200)
        }
    }

    private fun tree(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { tree(it) } ?: emptySequence())

    /** The shown views of the activity's window and of the dialogs. */
    private fun shown(a: Activity) = (sequenceOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.window?.decorView }).flatMap { tree(it) }.filter { it.isShown }

    private fun text(a: Activity, re: Regex) = shown(a).lastOrNull { it is TextView && re.containsMatchIn(it.text) }

    private fun click(a: Activity, re: Regex) {
        generateSequence(until("$re") { text(a, re) }) { it.parent as? View }.first { it.isClickable }.performClick()
        idle(300)
    }

    /** What the WebView hands its client for a page request (a form's POST recorded by the page's script first). */
    private fun page(web: WebView, url: String, form: String? = null): String {
        form?.let { (shadowOf(web).getJavascriptInterface("formDataRecorder") as WebFormDataRecorder).recordFormData(url, it) }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = form != null
            override fun getMethod() = if (form != null) "POST" else "GET"
            override fun getRequestHeaders() = form?.let { mapOf("Content-Type" to "application/x-www-form-urlencoded") } ?: emptyMap()
        }
        val client = shadowOf(web).webViewClient
        val text = client.shouldInterceptRequest(web, request)?.data?.bufferedReader()?.readText().orEmpty()
        client.onPageFinished(web, url)
        idle(1500)
        return text
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

    private fun mainScreen(main: ActivityController<MainActivity>): ActivityController<MainActivity> {
        until("the main screen") { main.get().supportFragmentManager.fragments.firstOrNull { it is MainFragment } }
        return main
    }

    /** A fresh install started from the launcher. */
    fun start(): ActivityController<MainActivity> {
        StubTls.trustAppCertificates()
        StubServer.shared
        // The system creates the app's content providers as it starts its process (Robolectric does not).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        return launch()
    }

    /** The fresh install up to its new PIN: random numbers drawn on the RNG screen set the crypto up. */
    fun setUpCrypto(main: ActivityController<MainActivity>): ActivityController<MainActivity> {
        val a = main.get()
        val rng = until("the RNG screen") { a.findViewById<View>(R.id.rng_view)?.takeIf { it.isShown } }
        val random = java.util.Random()
        while (rng.isShown) {
            val t0 = SystemClock.uptimeMillis()
            fun touch(action: Int, i: Int) = MotionEvent.obtain(t0, t0 + i * 16L, action,
                random.nextInt(maxOf(1, rng.width)).toFloat(), random.nextInt(maxOf(1, rng.height)).toFloat(), 0)
            rng.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0))
            for (i in 1..300) rng.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, i))
            rng.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 301))
            idle(1000)
        }
        until("the new PIN") { text(a, Regex("Придумайте")) }
        return main
    }

    /** The whole sign-in of a fresh install, up to the main screen. */
    fun fromTheLauncher(): ActivityController<MainActivity> {
        val main = setUpCrypto(start())
        val a = main.get()
        repeat(2) { "135790".forEach { click(a, Regex("^$it$")) }; idle(1000) }
        until("the PIN made") { text(a, Regex("Код создан")) }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000) // the phone-permission screen settles before its button is taken
        click(a, Regex("Продолжить"))
        val ask = until("the phone permission asked") { shadowOf(a).lastRequestedPermission }
        shadowOf(a.application).grantPermissions(*ask.requestedPermissions)
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val web = until("the state-services page") { shown(a).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
        val login = Regex("name=\"request\" value=\"(\\w+)\"").find(page(web, shadowOf(web).lastLoadedUrl))!!.groupValues[1]
        page(web, "https://esia-portal1.test.gosuslugi.ru/idp/login/pwd/do", "request=$login&login=ivanov&password=secret-1")
        click(a, Regex("^Принять$"))
        return mainScreen(main)
    }

    /** The signed-in app closed, then launched again: its PIN, then the main screen. */
    fun relaunch(main: ActivityController<MainActivity>): ActivityController<MainActivity> {
        main.get().finish()
        main.pause().stop().destroy()
        val again = launch()
        until("the PIN asked") { text(again.get(), Regex("Введите код")) }
        "135790".forEach { click(again.get(), Regex("^$it$")) }
        return mainScreen(again)
    }
}
