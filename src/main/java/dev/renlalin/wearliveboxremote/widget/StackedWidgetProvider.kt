/*
 * Builds the combined widget, whose single layout carries the same digit, arrow, playback,
 * colour-key and volume buttons as the numpad, arrows and functions widgets together. Each button
 * gets a pending intent whose command string is the prefix remote.appwidget.action.SEND_COMMAND:
 * plus that button's string resource. An update arrives either through the base provider's usual
 * path or as a broadcast with the StackedWidgetProviderWidgetIds extra, which onReceive converts
 * directly into an onUpdate call. onUpdate stores the views in cachedViews and then delegates to
 * the base class with the same ids.
 */
package dev.renlalin.wearliveboxremote.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dev.renlalin.wearliveboxremote.R

class StackedWidgetProvider : AbstractRemoteWidgetProvider() {

    public override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // SubscriberStatusAlarmReceiver sends this key only when stacked widgets exist. It shares
        // one broadcast action with the other providers, so the key is what tells this provider
        // the intent is meant for it; anything else goes to the base class.
        if (intent.hasExtra("StackedWidgetProviderWidgetIds")) {
            val extras = intent.extras!!
            val widgetIds = extras.getIntArray("StackedWidgetProviderWidgetIds")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // If the key is present but holds no int array, or context is null, the !! assertions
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
        // The ids bound below are the same ones the three smaller providers use, so
        // widget_grid_stacked must define every one of them for all the buttons to respond.
        val rv = RemoteViews(context.packageName, R.layout.widget_grid_stacked)
        // Digit buttons: one sends the prefix plus R.string.btn1, and so on up to zero with
        // R.string.btn0.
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
        // Navigation buttons, bound exactly as in ArrowsWidgetProvider, with the exit button
        // carrying the R.string.btnEpg command.
        rv.setOnClickPendingIntent(R.id.up, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnUp)))
        rv.setOnClickPendingIntent(R.id.ok, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnOk)))
        rv.setOnClickPendingIntent(R.id.left, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnLeft)))
        rv.setOnClickPendingIntent(R.id.back, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnBack)))
        rv.setOnClickPendingIntent(R.id.exit, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnEpg)))
        rv.setOnClickPendingIntent(R.id.right, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRight)))
        rv.setOnClickPendingIntent(R.id.down, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnDown)))
        rv.setOnClickPendingIntent(R.id.info, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnInfo)))
        rv.setOnClickPendingIntent(R.id.mute, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnMute)))
        // Playback, colour and volume buttons, bound exactly as in FunctionsWidgetProvider.
        rv.setOnClickPendingIntent(R.id.playPause, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnPlayPause)))
        rv.setOnClickPendingIntent(R.id.stop, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnStop)))
        rv.setOnClickPendingIntent(R.id.rewind, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRewind)))
        rv.setOnClickPendingIntent(R.id.red, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRed)))
        rv.setOnClickPendingIntent(R.id.green, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnGreen)))
        rv.setOnClickPendingIntent(R.id.yellow, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnYellow)))
        rv.setOnClickPendingIntent(R.id.blue, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnBlue)))
        rv.setOnClickPendingIntent(R.id.volp, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnVolUp)))
        rv.setOnClickPendingIntent(R.id.volm, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnVolDown)))
        // cachedViews is set before super.onUpdate so the base update runs after all the bindings
        // are in place.
        cachedViews = rv
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
