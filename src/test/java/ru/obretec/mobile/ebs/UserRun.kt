package ru.obretec.mobile.ebs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioRecord
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNfcAdapter
import ru.jalriza.documentrecognition.analyzer.MrzPassportAnalyzer
import ru.jalriza.documentrecognition.model.RecognitionActivityResultDto
import ru.jalriza.documentrecognition.presentation.RecognitionFragment
import ru.obretec.ebs.common.esia.WebFormDataRecorder
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegTakePhotoBaseFragment
import stub.server.StubServer
import stub.server.StubTls

/**
 * A user's run of the app under Robolectric against the stub server: activities started as Android starts them, taps
 * on what the screens show, and the parts that the system (permission dialog, activity results), the WebView (its page
 * loads) and the device (camera, the passport's text and chip, microphone) play. Test classes that read the passport
 * chip or record the voice name [PassportChip] and [WavDuration] as shadows.
 */
class UserRun {
    val app get() = RuntimeEnvironment.getApplication() as BaseApp
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val pending = mutableMapOf<Activity, Intent>()
    val top: Activity get() = stack.last().get()
    /** The last page the WebView got. */
    var page = ""
        private set

    init {
        StubTls.trustAppCertificates()
        StubServer.shared
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    fun launch(cls: Class<out Activity>, intent: Intent) {
        stack += Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()
        idle(1000)
    }

    /** A fresh install started from the launcher, signed in as [login] up to the main screen (the sign-in's own job). */
    fun signIn(login: String) {
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        idle(5000)
        until(60) { view(R.id.rng_view)?.let(::drag); shows("Придумайте") }
        repeat(2) { "135790".forEach { d -> click("^$d$") }; idle(1000) }
        until { shows("Код создан") }
        dialog(DialogInterface.BUTTON_POSITIVE)
        click("Продолжить")
        grant()
        until { webUrl() != null }
        web("GET", null)
        web("POST", "https://esia-portal1.test.gosuslugi.ru/idp/login/pwd/do", "request=${form("request")}&login=$login&password=secret-1")
        until { shows("Принять") }
        click("Принять")
        until { fragments().any { it.javaClass.simpleName == "MainFragment" } }
        idle(3000)
    }

    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    fun until(seconds: Int = 40, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) idle(200)
        assertTrue("not reached; shown: ${fragments().map { it.javaClass.simpleName }} ${texts().map { it.second }}", condition())
    }

    fun fragments(): List<Fragment> = (top as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().let { all(it) }

    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

    inline fun <reified T : Fragment> shown(): T = fragments().filterIsInstance<T>().last { it.isVisible }

    private fun roots(): List<View> = listOf(top.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun texts(v: View = top.window.decorView): List<Pair<View, String>> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v to v.text.toString()).filter { it.second.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(text: String) = roots().flatMap { texts(it) }.any { Regex(text).containsMatchIn(it.second) }

    fun click(text: String) = tap(roots().asReversed().flatMap { texts(it) }.first { Regex(text).containsMatchIn(it.second) }.first)

    fun clickId(id: Int) = tap(view(id)!!)

    fun view(id: Int): View? = roots().asReversed().firstNotNullOfOrNull { find(it) { v -> v.id == id && v.isShown } }

    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    private fun tap(v: View) {
        generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick()
        idle(800)
    }

    /** The user's finger drawn over the view. */
    private fun drag(v: View) {
        val t0 = SystemClock.uptimeMillis()
        val random = java.util.Random()
        fun ev(action: Int, i: Int) = MotionEvent.obtain(t0, t0 + i * 16L, action, random.nextInt(maxOf(1, v.width)).toFloat(), random.nextInt(maxOf(1, v.height)).toFloat(), 0)
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0))
        for (i in 1..300) { v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, i)); if (i % 20 == 0) idle(50) }
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 301))
        idle(500)
    }

    fun dialog(button: Int) {
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last { it.isShowing }.getButton(button).performClick()
        idle(1000)
    }

    fun datePick(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last { it.isShowing }
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(800)
    }

    /** The system's permission dialog: the user allows what the top activity asked for last. */
    fun grant() {
        val request = shadowOf(top).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(top, false)
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle(1000)
    }

    /** The activity that the top one started for a result last, started as Android starts it. */
    fun follow() {
        val caller = top
        val next = generateSequence { shadowOf(caller).nextStartedActivityForResult }.toList().first { it.intent.component?.packageName == app.packageName }
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(next.intent.component!!.className) as Class<out Activity>, next.intent)
        shadowOf(top).setCallingActivity(caller.componentName)
        pending[top] = next.intent
    }

    /** The top activity ends; its result goes to the one that started it. */
    fun finish() {
        val done = stack.removeLast()
        val result = shadowOf(done.get())
        done.pause().stop().destroy()
        pending.remove(done.get())?.let { shadowOf(top).receiveResult(it, result.resultCode, result.resultIntent) }
        idle(1000)
    }

    private fun webView(): WebView? = find(top.window.decorView) { it is WebView && it.isAttachedToWindow } as? WebView

    /** What the WebView loads: its last URL. */
    fun webUrl(): String? = webView()?.let { shadowOf(it).lastLoadedUrl }

    /** The WebView loads [url] (its last loaded one when null), a form's POST with [body] recorded by the page's script. */
    fun web(method: String, url: String?, body: String? = null) {
        val w = webView()!!
        val address = url ?: shadowOf(w).lastLoadedUrl
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(address)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = body != null
            override fun getMethod() = method
            override fun getRequestHeaders() = if (body != null) mapOf("Content-Type" to "application/x-www-form-urlencoded") else emptyMap()
        }
        if (body != null) (shadowOf(w).getJavascriptInterface("formDataRecorder") as WebFormDataRecorder).recordFormData(address, body)
        val client = shadowOf(w).webViewClient
        client.shouldInterceptRequest(w, request)?.data?.bufferedReader()?.readText()?.let { page = it }
        client.onPageFinished(w, address)
        idle(1500)
    }

    fun form(name: String) = Regex("name=\"$name\" value=\"([^\"]*)\"").find(page)!!.groupValues[1]

    /** The camera of the shown photo step saves [photo] where the step asked and hands it over. */
    fun camera(photo: Bitmap) {
        val file = app.appComponent.getAppComponent().iFileManager().getFile("self_reg_bio_sample_photo.jpeg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shown<SelfRegTakePhotoBaseFragment<*>>().presenter.onPhotoCaptured(Uri.fromFile(file))
        idle(1500)
    }

    /** The camera's frames hold the passport's machine-readable zone: the analyser reads [lines]. */
    fun mrz(vararg lines: String) {
        val data = MrzPassportAnalyzer.parseMrz(lines.joinToString(""))!!
        RecognitionFragment::class.java.getDeclaredMethod("report", RecognitionActivityResultDto::class.java)
            .apply { isAccessible = true }.invoke(shown<RecognitionFragment>(), RecognitionActivityResultDto.MrzDocumentResult(data))
        idle(1500)
    }

    /** The microphone hears a voice-like tone of [hz] at [dbfs], in real time, while a recording runs. */
    fun mic(hz: Double, dbfs: Double) {
        val amplitude = 32767.0 * Math.pow(10.0, dbfs / 20)
        ShadowAudioRecord.setSourceProvider { record ->
            var n = 0L
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return 0
                    val frames = size / 2
                    for (i in 0 until frames) {
                        val v = (amplitude * Math.sin(2 * Math.PI * hz * n++ / record.sampleRate)).toInt()
                        data[offset + 2 * i] = v.toByte(); data[offset + 2 * i + 1] = (v shr 8).toByte()
                    }
                    Thread.sleep(frames * 1000L / record.sampleRate)
                    return frames * 2
                }
            }
        }
    }

    /** The passport of [number], born [birth], valid until [expiry] (YYMMDD), is laid on the phone's reader. */
    fun nfc(number: String, birth: String, expiry: String) {
        PassportChip.keys(number, birth, expiry)
        val adapter = NfcAdapter.getDefaultAdapter(app)
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, java.lang.Long.TYPE)
            .invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(3, 1), arrayOf(Bundle(), Bundle()), 1L) as Tag
        Thread { shadowOf(adapter).dispatchTagDiscovered(tag) }.apply { start(); join() }
        idle(1000)
    }
}

/** The passport's chip (ICAO 9303, Basic Access Control) behind the phone's IsoDep. */
@Implements(android.nfc.tech.IsoDep::class)
class PassportChip : ShadowIsoDep() {
    companion object {
        private var enc = ByteArray(0)
        private var mac = ByteArray(0)
        private var challenge = ByteArray(0)
        /** The APDUs the chip got. */
        val commands = mutableListOf<String>()

        fun keys(number: String, birth: String, expiry: String) {
            fun check(f: String) = f.mapIndexed { i, c -> (if (c.isDigit()) c - '0' else if (c.isLetter()) c - 'A' + 10 else 0) * intArrayOf(7, 3, 1)[i % 3] }.sum() % 10
            val mrz = listOf(number.padEnd(9, '<'), birth, expiry).joinToString("") { it + check(it) }
            val seed = MessageDigest.getInstance("SHA-1").digest(mrz.toByteArray()).copyOf(16)
            enc = derive(seed, 1); mac = derive(seed, 2)
        }

        private fun derive(seed: ByteArray, c: Int) = MessageDigest.getInstance("SHA-1").digest(seed + byteArrayOf(0, 0, 0, c.toByte())).copyOf(16)
            .map { b -> (b.toInt() and 0xFE).let { if (Integer.bitCount(it) % 2 == 0) it or 1 else it }.toByte() }.toByteArray()

        private fun des3(mode: Int, data: ByteArray) = Cipher.getInstance("DESede/CBC/NoPadding")
            .apply { init(mode, SecretKeySpec(enc + enc.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8))) }.doFinal(data)

        private fun retailMac(data: ByteArray): ByteArray {
            val padded = (data + byteArrayOf(0x80.toByte())).let { it + ByteArray((8 - it.size % 8) % 8) }
            val cbc = Cipher.getInstance("DES/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(mac.copyOf(8), "DES"), IvParameterSpec(ByteArray(8))) }
            val last = cbc.doFinal(padded).takeLast(8).toByteArray()
            fun ecb(mode: Int, key: ByteArray, d: ByteArray) = Cipher.getInstance("DES/ECB/NoPadding").apply { init(mode, SecretKeySpec(key, "DES")) }.doFinal(d)
            return ecb(Cipher.ENCRYPT_MODE, mac.copyOf(8), ecb(Cipher.DECRYPT_MODE, mac.copyOfRange(8, 16), last))
        }
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = synchronized(PassportChip) {
        val hex = data.joinToString("") { "%02X".format(it) }
        commands += hex
        val ok = byteArrayOf(0x90.toByte(), 0)
        when {
            hex.startsWith("00A4040C07A0000002471001") -> ok
            hex.startsWith("0084000008") -> ByteArray(8).also(java.security.SecureRandom()::nextBytes).also { challenge = it } + ok
            hex.startsWith("0082000028") && retailMac(data.copyOfRange(5, 37)).contentEquals(data.copyOfRange(37, 45)) -> {
                val plain = des3(Cipher.DECRYPT_MODE, data.copyOfRange(5, 37))
                val answer = des3(Cipher.ENCRYPT_MODE, challenge + plain.copyOf(8) + ByteArray(16))
                if (plain.copyOfRange(8, 16).contentEquals(challenge)) answer + retailMac(answer) + ok else byteArrayOf(0x63, 0)
            }
            else -> byteArrayOf(0x69, 0x88.toByte())
        }
    }
}

/** The device's media parser for the WAV recordings: the duration from the header's byte rate and the data size. */
@Implements(android.media.MediaMetadataRetriever::class)
class WavDuration : ShadowMediaMetadataRetriever() {
    private var path: String? = null

    @Implementation
    override fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    override fun extractMetadata(keyCode: Int): String? {
        val bytes = File(path ?: return null).readBytes()
        return ((bytes.size - 44) * 1000L / ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(28)).toString()
    }
}
