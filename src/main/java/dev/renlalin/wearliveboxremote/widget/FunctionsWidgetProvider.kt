/*
 * Builds the playback, colour-key and volume widget, where each button gets a pending intent whose
 * command string is the prefix remote.appwidget.action.SEND_COMMAND: plus that button's string
 * resource. Updates come through the base provider's usual path, or through a broadcast carrying
 * the FunctionsWidgetProviderWidgetIds extra, which onReceive turns directly into onUpdate.
 * onUpdate stores the built views in cachedViews and only then delegates to the base class.
 */
package dev.renlalin.wearliveboxremote.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dev.renlalin.wearliveboxremote.R

class FunctionsWidgetProvider : AbstractRemoteWidgetProvider() {

    public override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // The extra is sent by SubscriberStatusAlarmReceiver when this provider has placed
        // widgets. Intents without it, including ones meant for other providers, go to the base
        // class.
        if (intent.hasExtra("FunctionsWidgetProviderWidgetIds")) {
            val extras = intent.extras!!
            val widgetIds = extras.getIntArray("FunctionsWidgetProviderWidgetIds")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // A present extra with no int array, or a null context, makes the !! assertions throw.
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
        val rv = RemoteViews(context.packageName, R.layout.widget_grid_functions)
        // For example, playPause sends the prefix plus the text of R.string.btnPlayPause, so the
        // command is whatever that resource holds.
        rv.setOnClickPendingIntent(R.id.playPause, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnPlayPause)))
        rv.setOnClickPendingIntent(R.id.stop, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnStop)))
        rv.setOnClickPendingIntent(R.id.rewind, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRewind)))
        rv.setOnClickPendingIntent(R.id.red, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRed)))
        rv.setOnClickPendingIntent(R.id.green, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnGreen)))
        rv.setOnClickPendingIntent(R.id.yellow, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnYellow)))
        rv.setOnClickPendingIntent(R.id.blue, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnBlue)))
        rv.setOnClickPendingIntent(R.id.volp, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnVolUp)))
        rv.setOnClickPendingIntent(R.id.volm, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnVolDown)))
        // cachedViews is set before super.onUpdate so the base update runs after the new bindings
        // exist.
        cachedViews = rv
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
