/*
 * Posts a local notification built from a broadcast intent's extras, but only when notificationId
 * and body are non-blank and the user has notifications enabled for the app. The sound extra
 * chooses both the sound and the channel. A blank value means the system default, a name that
 * matches a raw resource uses that resource, and any other name sets no sound. Tapping the
 * notification opens the app's launch activity with the userInfo extra. The notification and its
 * PendingIntent both use the id's hash code, so posting the same id again replaces the earlier
 * one.
 */
package com.prilania.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class LXLocalNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra becomes an empty string, so the blank check below rejects missing and
        // whitespace-only values alike.
        val notificationId = intent.getStringExtra("notificationId").orEmpty()
        val body = intent.getStringExtra("body").orEmpty()
        if (notificationId.isBlank() || body.isBlank()) {
            return
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return
        }

        val sound = intent.getStringExtra("sound").orEmpty()
        // Keeps the text after the last dot, and the whole string if there is no dot, e.g.
        // "a.b.chime" gives "chime" and "chime" stays "chime".
        val soundName = sound.substringAfterLast('.', sound)
        // getIdentifier returns 0 when no raw resource has this name, which leaves soundUri null
        // below.
        val soundResId = context.resources.getIdentifier(soundName, "raw", context.packageName)
        val soundUri = when {
            sound.isBlank() -> Settings.System.DEFAULT_NOTIFICATION_URI
            soundResId != 0 -> Uri.parse("android.resource://${context.packageName}/$soundResId")
            else -> null
        }
        // One channel per sound, since a channel's sound cannot be changed after creation
        val channelId = "lx_react_local_notification_${soundName.ifBlank { "default" }}"
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and the channel is created only the first time its id
        // is seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.applicationInfo.loadLabel(context.packageManager),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
                    .apply {
                        setSound(
                            soundUri,
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build(),
                        )
                    },
            )
        }

        // This is null when the package has no launcher activity, and then the notification has no
        // tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            intent.getStringExtra("userInfo")?.let { putExtra("userInfo", it) }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val contentIntent = launchIntent?.let {
            // Using the id's hash as the request code gives each id its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its extras when that id is posted again.
            PendingIntent.getActivity(
                context,
                notificationId.hashCode(),
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(intent.getStringExtra("title").orEmpty())
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        // The builder's sound takes effect below API 26, where there are no channels.
        soundUri?.let { builder.setSound(it) }
        // Different ids whose hash codes collide will replace each other's notification.
        NotificationManagerCompat.from(context).notify(notificationId.hashCode(), builder.build())
    }
}
