package dev.renlalin.boxremote.ui

import dev.renlalin.boxremote.utils.AppLog

/**
 * Only logs the outcome under the view model's tag; nothing is retried and no caller is told.
 */
internal class UnsubscribeListener(private val topic: String) : k.b.b.a.d_2<Void> {
    override fun b(task: k.b.b.a.e_2<Void>) {
        AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging unsubscribeFromTopic $topic successful:${task.i()}")
        if (!task.i()) {
            AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging unsubscribeFromTopic $topic failed: ${task.h().message}")
        }
    }
}
