/*
 * Logs the result of a topic subscribe request under the AbstractSharedViewModel tag: it always
 * logs the success flag, and on failure it also logs the exception message, which may be null.
 */
package dev.renlalin.boxremote.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import dev.renlalin.boxremote.utils.AppLog

internal class SubscribeListener(private val topic: String) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging subscribeToTopic $topic successful:${task.isSuccessful}")
        if (!task.isSuccessful) {
            AppLog.logDebug("AbstractSharedViewModel", "ExtensionMessaging subscribeToTopic $topic failed: ${task.exception?.message}")
        }
    }
}
