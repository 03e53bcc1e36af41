/*
 * Builds the numeric keypad widget, binding the ten digit buttons to pending intents whose command
 * string is the prefix remote.appwidget.action.SEND_COMMAND: plus the digit's string resource.
 * Updates come through the base provider's usual path, or through a broadcast carrying the
 * NumpadWidgetProviderWidgetIds extra, which onReceive forwards straight to onUpdate. onUpdate
 * stores the views in cachedViews and then delegates to the base class with the same ids.
 */
package dev.renlalin.wearliveboxremote.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dev.renlalin.wearliveboxremote.R

class NumpadWidgetProvider : AbstractRemoteWidgetProvider() {

    public override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // Only the update sent by SubscriberStatusAlarmReceiver for this provider carries this
        // key. Every other intent takes the base class path.
        if (intent.hasExtra("NumpadWidgetProviderWidgetIds")) {
            val extras = intent.extras!!
            val widgetIds = extras.getIntArray("NumpadWidgetProviderWidgetIds")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // If the key is present without an int array, or context is null, the !! assertions
            // throw.
            onUpdate(context, appWidgetManager, widgetIds!!)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        val res = context.resources
        val rv = RemoteViews(context.packageName, R.layout.widget_grid_numpad)
        // For example, the one button sends the prefix followed by the text of R.string.btn1, so
        // the digit sent is whatever that resource holds.
        rv.setOnClickPendingIntent(R.id.one, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn1)))
        rv.setOnClickPendingIntent(R.id.two, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn2)))
        rv.setOnClickPendingIntent(R.id.three, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn3)))
        rv.setOnClickPendingIntent(R.id.four, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn4)))
        rv.setOnClickPendingIntent(R.id.five, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn5)))
        rv.setOnClickPendingIntent(R.id.six, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn6)))
        rv.setOnClickPendingIntent(R.id.seven, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn7)))
        rv.setOnClickPendingIntent(R.id.eight, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn8)))
        rv.setOnClickPendingIntent(R.id.nine, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn9)))
        rv.setOnClickPendingIntent(R.id.zero, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btn0)))
        // cachedViews is assigned before super.onUpdate so the base update sees a fully bound
        // layout.
        cachedViews = rv
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
