/*
 * On any broadcast it receives, registers the subscriber-status alarm through the
 * setupSubscriberStatusAlarm extension on Context, without checking the intent's action.
 */
package dev.renlalin.wearliveboxremote.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dev.renlalin.wearliveboxremote.util.setupSubscriberStatusAlarm

/**
 * Broadcast receiver called on boot
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        context.setupSubscriberStatusAlarm()
    }
}
