package ru.obretec.mobile.ebs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.mobile.ebs.domain.dev.Config
import ru.rt.omni_ui.core.OmniChat
import ru.rt.omni_ui.core.OmniChatInitHandler
import ru.rt.omni_ui.core.model.Token
import ru.rt.omni_ui.core.model.UserParams
import ru.rt.omni_ui.view.OmnichatActivity
import kotlin.system.exitProcess

/**
 * The start of the README (`mvn -B -Pstart test -DskipTests`): the app under Robolectric as Android starts it, the
 * Application, then the launcher activity (or `-Dstart.activity=...`) through its lifecycle to the first screen, with
 * the stub server running; prints the texts on the screen and writes a screenshot (`-Dstart.png=...`).
 * `-Dstart.activity=ru.rt.omni_ui.view.OmnichatActivity` is the support chat's example: its caller's part first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The stub server, and the device's and system's parts of a start (the network, the app's content providers).
        UserDriver()
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(System.getProperty("start.activity")) as Class<Activity>
        if (activityClass == OmnichatActivity::class.java) setUpSupportChat()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // The app's requests run on background threads: the main looper's clock goes on with the real time.
        val end = System.currentTimeMillis() + System.getProperty("start.seconds", "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png"))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/**
 * The support chat (`ru.rt.omni_ui`, a library that the app does not open) as its caller sets it up before
 * opening `OmnichatActivity`: built on the default stand's host, then initialised (`webChat/init`); the chat and
 * its token.
 */
internal fun setUpSupportChat(): Pair<OmniChat, Token> {
    val stand = Config.getFlavor(FlavorType.INTGOSTENV).baseUrl
    val chat = OmniChat.newBuilder().setAppId("1").setBaseUrl(stand)
        .setWebSocketBaseUrl(stand.replace("https://", "wss://")).setUser(UserParams("name", "Иван")).build()
    var result: Any? = null
    chat.init(object : OmniChatInitHandler {
        override fun onInitSuccess(token: Token) { result = token }
        override fun onInitError(throwable: Throwable) { result = throwable }
    })
    val end = System.currentTimeMillis() + 15_000
    while (result == null) {
        if (System.currentTimeMillis() > end) throw AssertionError("the chat's init did not end")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }
    (result as? Throwable)?.let { throw it }
    return chat to result as Token
}
