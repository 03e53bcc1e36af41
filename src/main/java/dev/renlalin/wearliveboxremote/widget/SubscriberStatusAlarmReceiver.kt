/*
 * Refreshes the subscription status and pushes it to the remote-control widgets. When a broadcast
 * whose action is this class's name arrives, onReceive opens a billing repository, copies the
 * entitlement into RemoteApplication.manager.isShow and calls updateWidgets. It does this once for
 * a status that is already known, then again on each later change. updateWidgets asks
 * AppWidgetManager for each of the four providers' ids and sends one package-scoped update
 * broadcast per provider that has widgets, tagged with that provider's own extra key.
 */
package dev.renlalin.wearliveboxremote.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import dev.renlalin.wearliveboxremote.RemoteApplication
import dev.renlalin.boxremote.billing.BillingRepository
import dev.renlalin.boxremote.billing.PurchaseVerifier

class SubscriberStatusAlarmReceiver : BroadcastReceiver() {

    private fun updateWidgets(context: Context) {
        val mgr = AppWidgetManager.getInstance(context)

        // Ids are looked up per provider class. An empty array means none of that widget is
        // placed, and no broadcast is sent for it.
        val stackedIds =
            mgr.getAppWidgetIds(ComponentName(context, StackedWidgetProvider::class.java))
        if (stackedIds.isNotEmpty()) {
            // The intent names only the package, not a component, so every receiver in the package
            // that listens for the update action gets it. The extra key is what lets
            // StackedWidgetProvider claim it, while the other providers hand it to their base
            // class.
            val updateIntent = Intent().setPackage(context.packageName)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra("StackedWidgetProviderWidgetIds", stackedIds)
            context.sendBroadcast(updateIntent)
        }

        val arrowsIds =
            mgr.getAppWidgetIds(ComponentName(context, ArrowsWidgetProvider::class.java))
        if (arrowsIds.isNotEmpty()) {
            val updateIntent = Intent().setPackage(context.packageName)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra("ArrowsWidgetProviderWidgetIds", arrowsIds)
            context.sendBroadcast(updateIntent)
        }

        val functionsIds =
            mgr.getAppWidgetIds(ComponentName(context, FunctionsWidgetProvider::class.java))
        if (functionsIds.isNotEmpty()) {
            val updateIntent = Intent().setPackage(context.packageName)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra("FunctionsWidgetProviderWidgetIds", functionsIds)
            context.sendBroadcast(updateIntent)
        }

        val numpadIds =
            mgr.getAppWidgetIds(ComponentName(context, NumpadWidgetProvider::class.java))
        if (numpadIds.isNotEmpty()) {
            val updateIntent = Intent().setPackage(context.packageName)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            updateIntent.putExtra("NumpadWidgetProviderWidgetIds", numpadIds)
            context.sendBroadcast(updateIntent)
        }

    }

    override fun onReceive(context: Context, intent: Intent) {

        // Any other action is ignored.
        if (intent.action == SubscriberStatusAlarmReceiver::class.java.name) {

            val licenseChecker = BillingRepository.factory.getRepository(
                context,
                PurchaseVerifier(PLAY_PUBLIC_KEY, "")
            )
            // Connections are started before the current value is read.
            licenseChecker.startDataSourceConnections(null)

            // Apply an already known status right away, then follow later updates
            val active = licenseChecker.purchaseUpdatesLiveData.value?.entitled

            // A null value means no status is known yet, so nothing is applied until the observer
            // below fires.
            if (active != null) {

                // The flag is written before updateWidgets so it already holds the new status when
                // the update broadcasts go out.
                RemoteApplication.manager.isShow = active

                updateWidgets(context)
            }

            // LiveData also delivers an already set value to a new observer once the process owner
            // is started, so one status can trigger two widget refreshes. The observer is bound to
            // the process lifecycle rather than to this receiver.
            licenseChecker.purchaseUpdatesLiveData.observe(ProcessLifecycleOwner.get()) {
                val active = it.entitled
                RemoteApplication.manager.isShow = active

                updateWidgets(context)
            }
        }
    }

    companion object {
        /** The app's Play public key, which purchases are checked with (the view model's billing uses it too). */
        const val PLAY_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA24qwL4iuGefcip4aBZEAN7upiVq52ClDneursLgNhNHrqg7otlv/JUEPF3DadbLoaiHkueRchBT3Bz/mHMsBL1x6Xyi1Zc2JLspPaJoKDGEEywcJtnwsYL6SzlUmFaMKdBmhQywx4rXA25Jxrpscf9U3uwxx9THUPE/Hjd59naDCzDSMfVD9Ak4y4CwKnAHF6aWvu6z24vaudmgI+noUsqRGIZ31AHWASK/KDFIR85VH6wpJeKGHmb63rBEwj3eJIIO3JvdMiohpyiyNX7TDgqVyoVdmv+ubjLxzAEXLoFmHCyh95qYYWVJzPWsgEBf7D6wLpcXm8aVu42aqWOKeZwIDAQAB"
    }
}
