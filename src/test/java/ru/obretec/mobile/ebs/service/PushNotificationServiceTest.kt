package ru.obretec.mobile.ebs.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity

/** Push notifications (job 15): a push shown as a system notification that opens the app at its link. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun push(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("stub@fcm").setData(mapOf(*data)).build())
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    }

    @Test
    fun pushIsShownAsANotificationThatOpensTheAppAtItsLink() {
        val notification = push("title" to "Биометрия зарегистрирована", "message" to "Можно входить по лицу", "redirectUrl" to "path.help.main")
        assertEquals("Биометрия зарегистрирована", shadowOf(notification).contentTitle)
        assertEquals("Можно входить по лицу", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("path.help.main", intent.getStringExtra("redirectUrl"))
    }

    @Test
    fun pushWithoutTitleIsTitledWithTheAppName() {
        assertEquals(app.getString(R.string.app_name), shadowOf(push("message" to "Текст")).contentTitle)
    }
}
