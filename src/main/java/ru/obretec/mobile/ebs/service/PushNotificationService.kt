/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is forwarded to the injected push
 * interactor, and each incoming message becomes a system notification that opens MainActivity.
 * onCreate must inject the interactor before any callback uses it. A message is first turned into
 * NotificationData, with the data payload taking priority and the notification block filling gaps.
 * showNotification then gets the NotificationManager on first use, registers the channel, and
 * wraps the launch intent in a PendingIntent. It posts the notification under a random id.
 */
package ru.obretec.mobile.ebs.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.security.SecureRandom
import javax.inject.Inject
import ru.obretec.ebs.feature.push.data.serialization.fromMap
import ru.obretec.ebs.feature.push.data.serialization.toIntent
import ru.obretec.ebs.feature.push.entity.NotificationData
import ru.obretec.ebs.feature.push.entity.PushToken
import ru.obretec.ebs.feature.push.interactor.IPushInteractor
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity

class PushNotificationService : FirebaseMessagingService() {
    @Inject
    lateinit var pushInteractor: IPushInteractor

    private val secureRandom = SecureRandom()
    /**
     * Null until the first showNotification; initNotificationManager fills it once and later
     * notifications reuse it.
     */
    private var notificationManager: NotificationManager? = null


    override fun onCreate() {
        // Injection runs before super.onCreate, so pushInteractor is set before onNewToken or
        // onMessageReceived can read it; without it the lateinit access would throw.
        getBaseApp()
            .appComponent
            .getUserPresentComponent()
            .injectPushNotificationService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        sendPushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationData = buildNotificationData(remoteMessage)
        showNotification(notificationData)
    }

    /**
     * Called before every notification; the channel id comes from resources, so each call targets
     * the same channel.
     */
    private fun createNotificationChannel() {
        val channelName = getString(ru.rt.omni_ui.R.string.default_notification_channel_name)
        val channel =
            NotificationChannel(
                getString(R.string.default_notification_channel_id),
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = getString(R.string.default_notification_channel_description)
                enableLights(true)
                lightColor = Color.RED
            }
        notificationManager?.createNotificationChannel(channel)
    }

    private fun initNotificationManager() {
        if (notificationManager == null) {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    /**
     * Data payload fields win and the notification block fills only the empty ones: data title "A"
     * with no text plus notification body "B" gives title "A", text "B"; with neither source, both
     * stay "".
     */
    private fun buildNotificationData(message: RemoteMessage?): NotificationData {
        val notificationData = message
            ?.data
            ?.fromMap()
            ?: NotificationData()

        if (notificationData.title.isEmpty()) {
            notificationData.title = message?.notification?.title ?: ""
        }

        if (notificationData.text.isEmpty()) {
            notificationData.text = message?.notification?.body ?: ""
        }

        return notificationData
    }

    private fun showNotification(data: NotificationData) {
        initNotificationManager()
        createNotificationChannel()

        // toIntent carries the push fields as intent extras; CLEAR_TOP drops activities above an
        // existing MainActivity instead of stacking a new one.
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .toIntent(data)

        // nextInt(25000) gives 0..24999, so ids fall in 25000..49999. Each push draws a fresh
        // random id, so a new notification normally does not replace an earlier one, though two
        // draws can repeat. The id is the tap's request code too, so each tap keeps its push's extras.
        val notificationId = secureRandom.nextInt(25000) + 25000
        // ONE_SHOT lets the tap fire once; from API 31 a mutability flag must be declared, hence
        // IMMUTABLE only on that branch.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            } else {
                PendingIntent.FLAG_ONE_SHOT
            },
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_push_notification)
            .setColor(ContextCompat.getColor(this, R.color.background_push_notification))
            .setContentTitle(
                if (data.title.isBlank()) {
                    getString(R.string.app_name)
                } else {
                    data.title
                },
            )
            .setContentText(data.text)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setChannelId(channelId)
            .build()

        // Posted under the same id used as the PendingIntent request code.
        notificationManager?.notify(notificationId, notificationBuilder)
    }

    private fun sendPushToken(token: String?) {
        // A null token is sent as an empty string rather than skipped.
        pushInteractor.sendToken(PushToken(token ?: ""))
    }
}
