/*
 * Builds the arrow-pad widget, where each button in its layout gets a pending intent carrying a
 * command string: the prefix remote.appwidget.action.SEND_COMMAND: followed by that button's
 * string resource. Updates come either through the base provider's usual path or through a
 * broadcast whose ArrowsWidgetProviderWidgetIds extra lists the ids, which onReceive passes
 * straight to onUpdate. onUpdate stores the finished views in cachedViews before handing the ids
 * to the base class.
 */
package dev.renlalin.wearliveboxremote.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dev.renlalin.wearliveboxremote.R

class ArrowsWidgetProvider : AbstractRemoteWidgetProvider() {

    public override fun onReceive(
        context: Context?,
        intent: Intent
    ) {
        // The custom extra marks the update that SubscriberStatusAlarmReceiver sends for this
        // provider. Any intent without it goes to the base class unchanged.
        if (intent.hasExtra("ArrowsWidgetProviderWidgetIds")) {
            val extras = intent.extras!!
            val widgetIds = extras.getIntArray("ArrowsWidgetProviderWidgetIds")
            val appWidgetManager = AppWidgetManager.getInstance(context!!)
            // If the extra is present but holds no int array, or context is null, the !!
            // assertions throw instead of skipping the update.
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
        val rv = RemoteViews(context.packageName, R.layout.widget_grid_arrows)
        // For example, the up button sends the prefix plus the text of R.string.btnUp, so editing
        // that resource changes the command that is sent.
        rv.setOnClickPendingIntent(R.id.up, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnUp)))
        rv.setOnClickPendingIntent(R.id.ok, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnOk)))
        rv.setOnClickPendingIntent(R.id.left, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnLeft)))
        rv.setOnClickPendingIntent(R.id.back, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnBack)))
        rv.setOnClickPendingIntent(R.id.exit, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnEpg)))
        rv.setOnClickPendingIntent(R.id.right, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnRight)))
        rv.setOnClickPendingIntent(R.id.down, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnDown)))
        rv.setOnClickPendingIntent(R.id.info, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnInfo)))
        rv.setOnClickPendingIntent(R.id.mute, createBroadcastPendingIntent(context, "remote.appwidget.action.SEND_COMMAND:" + res.getString(R.string.btnMute)))
        // cachedViews is assigned before super.onUpdate, so the base update runs with these
        // bindings already in place.
        cachedViews = rv
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
