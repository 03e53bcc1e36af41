/*
 * Receives HMS push messages and forwards only non-subscriber topic notifications to
 * NotifEventBus, using the same filter as the Firebase service. The topic is read from dataOfMap,
 * and a null title or body becomes an empty string. A refreshed token is only logged.
 */
package dev.renlalin.boxremote.manager.notifications

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import app.base.FirebaseGroup as Topic
import dev.renlalin.boxremote.utils.AppLog

class MyHmsMessagingService : HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLog.logDebug("MyHmsMessagingService", "From: ${remoteMessage.from}")
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            AppLog.logDebug("MyHmsMessagingService", "Message Notification Body: ${it.body}")
            // Messages without this exact topic value are dropped, even when they carry a
            // notification.
            if (remoteMessage.dataOfMap.containsKey("topic") && remoteMessage.dataOfMap["topic"] == Topic.GROUP_NON_SUBSCRIBERS.groupName) {
                remoteMessage.notification?.let { notif ->
                    val title = notif.title ?: ""
                    val message = notif.body ?: ""
                    NotifEventBus.events.postValue(NotifEvent(0, title, message))
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLog.logDebug("MyHmsMessagingService", "Refreshed token: $token")
    }
}
