/*
 * Runs the support chat's activity against the shared StubServer. setUpSupportChat supplies the
 * chat and its token. The tests then poll the server's chat state, always under its lock, and the
 * activity's views through waitFor, which keeps the main looper running while the server works on
 * other threads.
 */
package ru.rt.omni_ui.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.setUpSupportChat
import ru.rt.omni_ui.R
import stub.server.StubServer
import stub.server.StubTls

/** Support chat (job 14): the chat set up on the stand, a message typed and sent, the agent's answer shown. */
@RunWith(RobolectricTestRunner::class)
class OmnichatActivityTest {

    /**
     * Polls every 20 ms for up to 15 s. Idling the main looper runs queued UI work, and the sleep
     * gives the server's threads time to work. On timeout it throws an AssertionError that names
     * the awaited event.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what did not happen")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Collects, depth first, the text of every TextView in the subtree, which includes subclasses
     * such as EditText and Button. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun messageSentFromTheChatReachesSupportAndTheAgentsAnswerIsShown() {
        StubTls.trustAppCertificates()
        val server = StubServer.shared
        val (chat, token) = setUpSupportChat()

        val activity = Robolectric.buildActivity(OmnichatActivity::class.java).setup().get()
        // getValue fails the test at once if the server holds no client for the chat's token.
        val client = synchronized(server.state.chat) { server.state.chat.clients.getValue(token.token) }
        // Typing starts only once the server has a socket for the client and the chat reports
        // being online.
        waitFor("the chat's socket authorised") { synchronized(server.state.chat) { client.sockets.isNotEmpty() } && chat.chatState.isOnline }
        activity.findViewById<EditText>(R.id.message_edittext).setText("Не проходит фото")
        activity.findViewById<View>(R.id.send_imageview).performClick()

        // The test waits for at least two messages at the client; the first must be exactly the
        // typed text, as a single part.
        waitFor("the message at support") { synchronized(server.state.chat) { client.messages.size >= 2 } }
        assertEquals("Не проходит фото", synchronized(server.state.chat) { client.messages.first().parts.single().text })
        val list = activity.findViewById<ViewGroup>(R.id.chat_recyclerview)
        // The answer is recognised by its prefix and by a quotation of the sent text, so it must
        // echo that text.
        waitFor("the agent's answer shown") { texts(list).any { it.startsWith("Обращение №") && it.contains("«Не проходит фото»") } }
    }

    @Test
    fun attachingAsksForStorageAndOnceGrantedOffersThePhotoAndTheGallery() {
        val driver = UserDriver()
        val (chat, _) = setUpSupportChat()
        val activity = driver.start(Intent(Intent.ACTION_MAIN), OmnichatActivity::class.java)
        waitFor("the chat online") { chat.chatState.isOnline }

        activity.findViewById<View>(R.id.attach_imageview).performClick()
        driver.answerPermissions()
        // getLatestPopupMenu gives null when no popup was shown, so it is checked for null before
        // its shadow is used.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue("the attach menu shown", popup != null && shadowOf(popup).isShowing)
        // The attach menu must hold exactly two items, the camera first and then the gallery.
        assertEquals(listOf(R.id.camera_intent, R.id.media_intent), (0 until popup.menu.size()).map { popup.menu.getItem(it).itemId })
    }
}
