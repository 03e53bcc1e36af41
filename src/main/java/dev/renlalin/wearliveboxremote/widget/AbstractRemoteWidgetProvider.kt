/*
 * Turns taps on a home-screen widget into remote-control key presses sent over HTTP, and builds
 * the widget's layout on each update. A broadcast whose action carries a numeric key reaches
 * onReceive, which makes sure a Retrofit client exists for the decoder's current host and then
 * queues the key through enqueueCommand. onUpdate instead picks, for every widget id, either the
 * cachedViews layout or a fresh layout whose two buttons open MainActivity. Command broadcasts are
 * built to target the concrete subclass, so they come back to the same provider.
 */
package dev.renlalin.wearliveboxremote.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import dev.renlalin.boxremote.Command
import dev.renlalin.boxremote.ads.BannerAd
import dev.renlalin.wearliveboxremote.R
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.wearliveboxremote.remote.RemoteControlApi
import dev.renlalin.wearliveboxremote.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

abstract class AbstractRemoteWidgetProvider : AppWidgetProvider() {

    /**
     * Client, service and host are kept together on this instance so that a new client is built
     * only when the decoder host changes.
     */
    private var retrofit: Retrofit? = null
    private var apiService: RemoteControlApi? = null
    private var host: String = ""

    /**
     * Public and nullable; onUpdate hands it unchanged to each widget whenever its time or
     * subscription condition holds.
     */
    var cachedViews: RemoteViews? = null

    /**
     * Crée un PendingIntent pour ouvrir l'activité principale avec des données spécifiques.
     */
    private fun createActivityPendingIntent(context: Context, requestCode: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extraWidgetKey", requestCode)
        }

        // Extras do not make PendingIntents distinct, so the request code (100 for play, 101 for
        // rec in onUpdate) is what keeps the two buttons from sharing one intent.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    /**
     * Envoie une commande spécifiée via une requête réseau.
     */
    private fun enqueueCommand(command: Command) {
        // With no service built yet the command is dropped silently; otherwise enqueue sends it
        // asynchronously and CommandCallback discards the outcome.
        apiService?.let { service ->
            val call = service.sendKey(command.key, command.mode)
            call.enqueue(CommandCallback())
        }
    }

    /**
     * Crée un PendingIntent pour une action de diffusion (broadcast).
     */
    fun createBroadcastPendingIntent(context: Context?, action: String?): PendingIntent? {
        // Targeting this::class.java delivers the broadcast to the concrete subclass, and since
        // the request code is always 0, only the action tells these PendingIntents apart.
        val intent = Intent(context, this::class.java).apply {
            this.action = action
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // Process widget intents
        if (action != null && action.startsWith("remote.appwidget.action.SEND_COMMAND")) {
            // For an action such as "remote.appwidget.action.SEND_COMMAND:116" this yields "116".
            val commandKey = action.split(":")[1]
            // A non-numeric key throws NumberFormatException, which is caught below, so the
            // broadcast is ignored without building a client or sending anything.
            try {
                // Only validates that the command part is numeric
                commandKey.toLong()
                val newHost = RemoteApplication.manager.tvDecoder.host

                // The client is rebuilt when any of the three is missing or the decoder's host
                // differs from the one it was built for.
                if (retrofit == null || apiService == null || host != newHost) {
                    host = newHost
                    retrofit = Retrofit.Builder()
                        .baseUrl("http://$host:8080/")
                        .build()
                    apiService = retrofit!!.create(RemoteControlApi::class.java)
                }
                CoroutineScope(Dispatchers.IO).launch {
                    enqueueCommand(Command(commandKey, 0))
                }

            } catch (ignored: NumberFormatException) {
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val startTime = RemoteApplication.manager.startTime
        // The remote layout is kept while less than the ad refresh interval has passed since
        // startTime (the last rewarded ad), or while isShow (subscriber) is set.
        val showAd =
            System.currentTimeMillis() < startTime + BannerAd.getRefreshInterval() || RemoteApplication.manager.isShow
        // showAd is computed once before the loop, so every id gets the same kind of layout.
        for (appWidgetId in appWidgetIds) {
            val views: RemoteViews?
            if (showAd) {
                views = this.cachedViews
            } else {
                views = RemoteViews(context.packageName, R.layout.widget)

                views.setOnClickPendingIntent(
                    R.id.widget_play,
                    this.createActivityPendingIntent(context, 100)
                )
                views.setOnClickPendingIntent(
                    R.id.widget_rec,
                    this.createActivityPendingIntent(context, 101)
                )
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Both callbacks are empty, so neither a response nor a network failure is reported anywhere.
     */
    private class CommandCallback : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
        }
        override fun onFailure(call: Call<Void>, t: Throwable) {
        }
    }

    companion object
}
