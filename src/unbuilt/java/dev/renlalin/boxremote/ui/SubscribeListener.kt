package dev.renlalin.boxremote.ui

import dev.renlalin.boxremote.utils.AppLog

/**
 * Logs the outcome under the view model's tag only; a failure is neither retried nor reported.
 */
internal class SubscribeListener(private val topic: String) : k.b.b.a.d_2<Void> {
    override fun b(task: k.b.b.a.e_2<Void>) {
        AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging subscribeToTopic $topic successful:${task.i()}")
        if (!task.i()) {
            AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging subscribeToTopic $topic failed: ${task.h().message}")
        }
    }
}
