/*
 * Puts a Service into the foreground with a recording notification and later removes it.
 * showNotification calls buildNotification and hands the result to startForeground.
 * buildNotification first makes sure the notification channel exists on API 26 and above.
 * hideNotification stops the foreground state and cancels the same id. When the context is not a
 * Service, showNotification does nothing at all, because the safe call skips building the
 * notification.
 */
package com.bytedance.ttgame.tob.optional.screenrecord.api.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build

import com.bytedance.ttgame.tob.framework.dynamic_r.DynamicR

import jaldalix.android.support.v4.app.NotificationCompat

object NotificationUtils {

    /**
     * This id is shared by startForeground and by the cancel call in hideNotification.
     */
    private const val NOTIFICATION_ID = 1001

    private const val CHANNEL = "Record.ScreenCaptureService.Channel"

    fun showNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val applicationInfo = context.applicationContext.applicationInfo
        // Both levels must be at least Q (29) to pass the media projection type. For example, an
        // app targeting 28 on an API 30 device takes the else branch.
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (context as? Service)?.startForeground(
                NOTIFICATION_ID,
                buildNotification(context, notificationManager),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            )
        } else {
            (context as? Service)?.startForeground(
                NOTIFICATION_ID,
                buildNotification(context, notificationManager)
            )
        }
    }

    fun hideNotification(context: Context) {
        // The service leaves the foreground state and the notification is cancelled by id on
        // every API level.
        (context as? Service)?.stopForeground(true)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
            NOTIFICATION_ID
        )
    }

    private fun buildNotification(context: Context, notificationManager: NotificationManager): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(CHANNEL)
            // The channel is created only on the first call. Later calls find the existing channel
            // and keep its settings.
            if (channel == null) {
                val channelName = context.getString(DynamicR.getResId("recording", "string"))
                val notificationChannel = NotificationChannel(
                    CHANNEL, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableVibration(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        val intent = Intent()
        // Request code 0 and FLAG_UPDATE_CURRENT mean that repeated builds update one shared
        // PendingIntent instead of adding new ones.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Channel ids exist only from O, so older devices use the builder that takes no channel.
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(
                context,
                CHANNEL
            )
        } else {
            NotificationCompat.Builder(context)
        }
        builder
            .setContentTitle(context.getString(DynamicR.getResId("recording", "string")))
            .setSmallIcon(DynamicR.getResId("record_notification_icon", "drawable"))
            .setOngoing(true)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(resultPendingIntent)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setOngoing(true)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder.build()
    }

}
