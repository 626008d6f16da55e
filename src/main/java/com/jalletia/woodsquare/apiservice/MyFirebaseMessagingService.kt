/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages may first trigger a
 * MobileAccessManager endpoint update, then become a system notification that opens MainActivity
 * on the notification list page. New device tokens are saved together with a flag marking them for
 * update. onMessageReceived picks the text, showNotification builds the tap intent and id, and the
 * companion's buildNotification chooses the channel, defaults and priority.
 */
package com.jalletia.woodsquare.apiservice

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import app.session.SessionStore
import app.ui.NotificationListFragment
import app.ui.AppLogger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(pushMessage: RemoteMessage) {
        // Any exception from the endpoint update is caught, so the notification is still shown.
        try {
            // The string template turns a missing key into the text "null", so absent fields just
            // fail the comparison below.
            val notificationType = "${pushMessage.data["notificationType"]}"
            val pushMessageType = "${pushMessage.data["pushMessageType"]}"

            if (notificationType == "VISITOR" && pushMessageType == "REMINDER") {
                MobileAccessManager.getInstance().apply{
                    updateEndpoint(null)
                }
            }
        } catch (e: Exception) {
        }

        AppLogger.logger.debug { "Received push notification $pushMessage" }
        // Uses the data payload's body first, then the notification title. A message with neither
        // yields null, which showNotification ignores.
        val content: String? = if (pushMessage.data != null && pushMessage.data["body"] != null) {
            pushMessage.data["body"]
        } else {
            pushMessage.notification?.title
        }

        showNotification(content)

    }

    override fun onNewToken(token: String) {
        val application = (getApplication() as App)
        val deviceComponent = application.getComponent()

        // Only stores the token and sets the flag; nothing is sent from here.
        SessionStore.storeDeviceToken(token)
        SessionStore.storeNeedToUpdateTokenFlag(true)

    }

    fun showNotification(messageBody: String?) {
        AppLogger.logger.debug { "processing message $messageBody" }

        if (messageBody == null) {
            return
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        intent.putExtra("EXTRA_PAGE_INDEX", NotificationListFragment::class.java.canonicalName)

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notiBody = getString(R.string.app_name)

        val noti = buildNotification(this, pendingIntent, notiBody, messageBody, true, false, true)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Masks the clock to a non-negative Int so each notification gets its own id. For example,
        // millis 0x180000005 gives 5.
        val id = (System.currentTimeMillis() and 0x7fffffffL).toInt()
        notificationManager.notify(id, noti)
    }

    companion object {

        /**
         * Channel and priority follow the flags. Sound plus vibrate uses the package-name channel
         * with PRIORITY_MAX, and sound alone uses .MEDIUM_IMPORTANCE with PRIORITY_HIGH. Anything
         * else uses .LOW_IMPORTANCE with PRIORITY_DEFAULT. On Android 8 and later, the channel
         * must already exist for the notification to show.
         */
        fun buildNotification(context: Context, contentIntent: PendingIntent,
                              contentTitle: String, message: String,
                              playSound1: Boolean, vibrate1: Boolean, autoCancel1: Boolean): Notification {

            var playSound = playSound1
            var vibrate = vibrate1
            var autoCancel = autoCancel1
            var importance = NotificationCompat.PRIORITY_DEFAULT
            val builder: NotificationCompat.Builder
            var channelId = context.packageName + ".LOW_IMPORTANCE"
            if (playSound && vibrate) {
                channelId = context.packageName
            } else if (playSound) {
                channelId = context.packageName + ".MEDIUM_IMPORTANCE"
            }

            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_push_noti)

            // Combines the flags, so sound only gives DEFAULT_SOUND and neither gives 0. On
            // Android 8 and later, the channel's own settings govern instead.
            var defaults = if (playSound) Notification.DEFAULT_SOUND else 0
            defaults = defaults or if (vibrate) Notification.DEFAULT_VIBRATE else 0

            importance = if (playSound && vibrate) {
                NotificationCompat.PRIORITY_MAX // 2
            } else if (playSound) {
                NotificationCompat.PRIORITY_HIGH // 1
            } else {
                NotificationCompat.PRIORITY_DEFAULT // 0
            }

            builder = NotificationCompat.Builder(context, channelId)

            builder.setDefaults(defaults)

            builder.setChannelId(channelId)

            builder.setSmallIcon(R.drawable.icon_push_noti)
            builder.setLargeIcon(bitmap)
            builder.setContentTitle(contentTitle)
            builder.setContentText(message)

            builder.setPriority(importance)
            builder.setAutoCancel(autoCancel)

            builder.setContentIntent(contentIntent)

            return builder.build()
        }
    }
}
