/*
 * Receives Firebase push messages and forwards only non-subscriber topic notifications to
 * NotifEventBus. A message goes on only when it has a notification payload and its data map's
 * "topic" entry equals the GROUP_NON_SUBSCRIBERS group name. A missing title or body becomes an
 * empty string. A refreshed token is only logged.
 */
package dev.renlalin.boxremote.manager.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.base.FirebaseGroup as Topic
import dev.renlalin.boxremote.utils.AppLog

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLog.logDebug("MyFirebaseMsgService", "From: ${remoteMessage.from}")
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            AppLog.logDebug("MyFirebaseMsgService", "Message Notification Body: ${it.body}")
            // Data-only messages, and messages for any other topic, are logged at most and never
            // reach the bus.
            if (remoteMessage.data.containsKey("topic") && remoteMessage.data["topic"] == Topic.GROUP_NON_SUBSCRIBERS.groupName) {
                remoteMessage.notification?.let { notification ->
                    val title = notification.title ?: ""
                    val message = notification.body ?: ""
                    // postValue can be called from the messaging service's worker thread; LiveData
                    // delivers only the latest value if several are posted before the main thread
                    // runs.
                    NotifEventBus.events.postValue(NotifEvent(0, title, message))
                }
            }
        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLog.logDebug("MyFirebaseMsgService", "Refreshed token: $token")
    }
}
