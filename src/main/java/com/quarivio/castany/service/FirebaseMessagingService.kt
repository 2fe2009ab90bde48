/*
 * Handles incoming Firebase Cloud Messaging messages by logging them. When a message carries a
 * notification payload, it posts a local notification that opens MainActivity and passes the
 * message data map as an extra. On Android O and later, it registers the default channel first,
 * because the builder posts to that same channel id. Token refreshes arrive in onNewToken but are
 * not used.
 */
package com.quarivio.castany.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.ktvn.videocast.R
import com.quarivio.castany.ui.activity.MainActivity

import java.util.TreeMap

import app.common.platform.support.util.Helpers

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        private val logTag = FirebaseMessagingService::class.java.simpleName
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Helpers.logDebug(logTag, "From: ${remoteMessage.from}")

        Helpers.logDebug(logTag, "Message data payload: ${remoteMessage.data}")

        // A message with only a data payload is logged but posts no notification.
        val notification = remoteMessage.notification

        // Check if message contains a notification payload.
        notification?.run {
            Helpers.logDebug(logTag, "Message Notification Body: $this")

            val notificationTitle: String? = this.title
            val notificationBody: String? = this.body
            val data: Map<String, String>? = remoteMessage.data

            // If device is running Android Oreo or higher, we'll need to ensure that our channel is set up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = getString(R.string.default_notification_channel_id)
                val name = getString(R.string.default_notification_channel_name)
                val description = getString(R.string.default_notification_channel_description)

                val importance = NotificationManager.IMPORTANCE_DEFAULT

                val notificationChannel = NotificationChannel(id, name, importance)
                notificationChannel.description = description

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val intent = Intent(this@FirebaseMessagingService, MainActivity::class.java).apply {
                // The activity starts in a fresh task that replaces any existing one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // toSortedMap yields a TreeMap, which is Serializable, so the data can be put in
                // the Intent.
                putExtra("data", data?.toSortedMap() as TreeMap<String, String>)
            }

            // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each message
            // overwrites the extras of the same pending intent.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(this@FirebaseMessagingService, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val channelId = getString(R.string.default_notification_channel_id)
            val builder = NotificationCompat.Builder(this@FirebaseMessagingService, channelId).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle("FCM: $notificationTitle")
                setContentText(notificationBody)
                setAutoCancel(true)
                // This priority applies below Android O; from O on, the channel importance
                // controls it.
                priority = Notification.PRIORITY_HIGH
                setContentIntent(pendingIntent)
            }

            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this@FirebaseMessagingService)

            // The fixed id 108 makes each new notification replace the previous one instead of
            // adding another.
            notificationManager.notify(108, builder.build())
        }
    }

    /**
     * The new registration token is received but not stored or sent anywhere.
     */
    override fun onNewToken(newToken: String) {
    }
}
