/*
 * Robolectric tests that the manifest's application is RemoteApplication and that it publishes
 * itself as RemoteApplication.instance. They also check that it creates the default notification
 * channel at low importance, and that the preferences manager returns the chosen decoder's host
 * and name.
 */
package dev.renlalin.wearliveboxremote

import android.app.NotificationManager
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun applicationStartsFromTheManifestAndCreatesItsNotificationChannel() {
        // The cast fails if the manifest names another application class.
        val app = RuntimeEnvironment.getApplication() as RemoteApplication
        assertSame(app, RemoteApplication.instance)
        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(app.getString(R.string.default_notification_channel_id))
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
    }

    @Test
    fun preferencesKeepTheChosenDevice() {
        val device = UPnPDevice("127.0.0.1", "Living room decoder")
        RemoteApplication.manager.tvDecoder = device

        // Reads the value back through the same getter and compares fields, not identity.
        val stored = RemoteApplication.manager.tvDecoder
        assertEquals("127.0.0.1", stored.host)
        assertEquals("Living room decoder", stored.friendlyName)
    }
}
