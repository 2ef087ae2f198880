/*
 * Feeds pushes straight to a service built by Robolectric through onMessageReceived. The
 * notifications that the NotificationManager shadow then holds are read back by title, and the
 * intents saved in their content intents are checked for the target activity and the redirectUrl
 * extra. The token test starts the app, hands tokens to onNewToken around the first start's
 * set-up, and polls the stub server's stored push tokens. The tap test delivers the saved intents
 * to the signed-in activity as new intents and checks which screen each one opens.
 */
package ru.obretec.mobile.ebs.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.about.help.HelpFragment
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.partners.registrationmap.RegistrationMapFragment

/** Push notifications (job 15): the device's token sent to the stand; a push shown as a notification that opens the app at its link. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The notifications shown after [data]'s pushes, by title. */
    private fun push(vararg data: Map<String, String>): Map<String, Notification> {
        // Each call builds a new service, but the notifications add up in the one
        // NotificationManager, so the map holds every notification shown so far in the test.
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        data.forEach { service.onMessageReceived(RemoteMessage.Builder("stub@fcm").setData(it).build()) }
        // Keyed by title: two notifications with the same title collapse into the later one.
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .associateBy { shadowOf(it).contentTitle.toString() }
    }

    @Test
    fun eachPushIsShownAsANotificationThatOpensTheAppAtItsOwnLink() {
        val shown = push(
            mapOf("title" to "Биометрия зарегистрирована", "message" to "Можно входить по лицу", "redirectUrl" to "path.help.main"),
            mapOf("title" to "Партнёры рядом", "message" to "Отделения на карте", "redirectUrl" to "path.partners.map"),
        )
        val first = shown.getValue("Биометрия зарегистрирована")
        assertEquals("Можно входить по лицу", shadowOf(first).contentText)
        // savedIntent is the Intent that the PendingIntent was created from.
        val intent = shadowOf(first.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("path.help.main", intent.getStringExtra("redirectUrl"))
        // The second notification keeps its own redirectUrl, not the one from the first push.
        assertEquals("path.partners.map", shadowOf(shown.getValue("Партнёры рядом").contentIntent).savedIntent.getStringExtra("redirectUrl"))
    }

    @Test
    fun aNewTokenOfAFreshInstallReachesTheServerOnceTheCryptoIsSetUp() {
        val user = UserDriver()
        // A lambda, not a value: each poll takes a fresh copy of the token values under the
        // state's lock.
        val tokens = user.server.state.app.let { app -> { synchronized(app) { app.pushTokens.values.toSet() } } }
        user.start()
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // Given before the phone permission and the random numbers; the wait at 561 allows up to
        // 60 s for it to arrive afterwards.
        service.onNewToken("token-1")
        user.allowPhone()
        user.drawRandomNumbers()
        user.until(60, "the token at the server") { "token-1" in tokens() }
        // A token that changes after set-up must also reach the server.
        service.onNewToken("token-2")
        user.until(60, "the next token at the server") { "token-2" in tokens() }
    }

    @Test
    fun aTapOpensItsPushsScreenInTheSignedInApp() {
        val user = UserDriver()
        user.signIn()
        val shown = push(mapOf("title" to "Помощь", "redirectUrl" to "path.help.main"), mapOf("title" to "Карта", "redirectUrl" to "path.partners.map"))
        user.newIntent(shadowOf(shown.getValue("Помощь").contentIntent).savedIntent)
        user.untilShown<HelpFragment>()
        assertTrue(user.isShown(R.id.main_bottom_menu)) // the tabs stay after the push's set-up screen
        user.newIntent(shadowOf(shown.getValue("Карта").contentIntent).savedIntent)
        user.untilShown<RegistrationMapFragment>()
        user.clickId(R.id.main_bottom_menu_item_main)
        user.untilShown<MainFragment>()
    }

    @Test
    fun pushWithoutTitleIsTitledWithTheAppName() {
        // A push that has only a message yields exactly one notification, titled with app_name.
        assertEquals(setOf(app.getString(R.string.app_name)), push(mapOf("message" to "Текст")).keys)
    }
}
