/*
 * Wraps the system NotificationManager for one high-importance error channel.
 * initializeErrorNotificationChannel creates the channel, and each failing request then gets a
 * notification on it, built from the request title and its last status. The channel has to exist
 * before anything is posted, because notifications sent to an unknown channel are not shown.
 */
package com.obbelio.notifications_feature.data.notifacations

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.obbelio.notifications_feature.R
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel

/**
 * Owns the error channel and posts the notifications that go through it.
 */
class NotificationChannelManager(private val context: Context) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creating a channel that already exists keeps the importance the user chose for it, so this
     * can run at every start.
     */
    fun initializeErrorNotificationChannel() {
        val channel = NotificationChannel(
            ERROR_CHANNEL_ID,
            context.getString(R.string.error_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.error_notification_channel_description)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * One notification per request: a newer failure of the same request replaces the older one.
     */
    fun showErrorNotification(requestId: Int, requestTitle: String, status: HttpResponseStatusModel?) {
        val code = status?.statusCode
        // Examples: a null status or null code reads as the unavailable text; code 503 with the
        // message "Service Unavailable" reads "503 Service Unavailable"; code 404 with a blank
        // message reads "404".
        val statusText = if (code == null) {
            context.getString(R.string.service_unavailable)
        } else {
            listOfNotNull(code.toString(), status.message?.takeIf { it.isNotBlank() }).joinToString(" ")
        }
        val notification = Notification.Builder(context, ERROR_CHANNEL_ID)
            .setSmallIcon(R.drawable.error_icon)
            .setContentTitle(context.getString(R.string.error_notification_title))
            .setContentText(context.getString(R.string.error_notification_text, requestTitle, statusText))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(requestId, notification)
    }

    private companion object {
        const val ERROR_CHANNEL_ID = "errors"
    }
}
