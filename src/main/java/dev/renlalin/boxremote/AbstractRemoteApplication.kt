/*
 * Base application class that stores itself in a static instance when created and registers the
 * default notification channel. Subclasses must supply the ads configuration.
 */
package dev.renlalin.boxremote

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.multidex.MultiDexApplication
import dev.renlalin.boxremote.ads2.AdsConfig

abstract class AbstractRemoteApplication : MultiDexApplication() {

    abstract val adsConfig: AdsConfig

    private fun createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val name = getString(R.string.default_notification_channel_name)
            // Low importance lets notifications on this channel appear without making a sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, name, importance)
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // This is assigned before any other setup, so code that reads instance during startup
        // finds it; reading it before onCreate throws because it is lateinit.
        instance = this

        createNotificationChannel()
    }

    companion object {
        lateinit var instance: AbstractRemoteApplication
            private set
    }
}
