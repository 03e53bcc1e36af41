/*
 * Typed properties over the shared preferences file set up by the base AppPreferences class, each
 * reading a key with a default and writing with apply, which saves asynchronously. The selected TV
 * decoder is kept as a Moshi JSON string and rebuilt on every read.
 */
package dev.renlalin.wearliveboxremote.prefs

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice

class AppPreferences(context: Context) : dev.renlalin.boxremote.config.AppPreferences(context, "wearLiveboxRemoteSharedPrefs") {

    /**
     * Stored under a key that differs from the property name; reads true until a value is written.
     */
    var isOkBackFeedback: Boolean
        get() = prefs.getBoolean("netflixMode", true)
        set(value) {
            prefs.edit().putBoolean("netflixMode", value).apply()
        }

    /**
     * Reads -1 until a value has been stored.
     */
    var startTime: Long
        get() = prefs.getLong("startTime", -1L)
        set(value) {
            prefs.edit().putLong("startTime", value).apply()
        }

    /**
     * Base address of the TV-guide server.
     */
    var epgServer: String
        get() = prefs.getString("epgServer", "https://epg.example") ?: "https://epg.example"
        set(value) {
            prefs.edit().putString("epgServer", value).apply()
        }

    /**
     * Where the UPnP search (SSDP M-SEARCH) goes, as host:port: the SSDP multicast group by default.
     */
    var ssdpAddress: String
        get() = prefs.getString("ssdpAddress", "239.255.255.250:1900") ?: "239.255.255.250:1900"
        set(value) {
            prefs.edit().putString("ssdpAddress", value).apply()
        }

    var isScanAtStart: Boolean
        get() = prefs.getBoolean("scanAtStart", true)
        set(value) {
            prefs.edit().putBoolean("scanAtStart", value).apply()
        }

    var isShow: Boolean
        get() = prefs.getBoolean("show", false)
        set(value) {
            prefs.edit().putBoolean("show", value).apply()
        }

    var tvDecoder: UPnPDevice
        get() {
            // Missing, empty or unreadable JSON, including a null result from fromJson, yields a
            // default UPnPDevice, so callers never get null.
            val moshi = Moshi.Builder()
                .build()
            val adapter: JsonAdapter<UPnPDevice> = moshi.adapter(UPnPDevice::class.java)
            val deviceJson = prefs.getString("tvDecoder", "") ?: ""
            return if (!TextUtils.isEmpty(deviceJson))
                try {
                    return adapter.fromJson(deviceJson) ?: UPnPDevice()
                } catch (ioException: java.lang.Exception) {
                    UPnPDevice()
                } else UPnPDevice()
        }
        set(value) {
            val moshi = Moshi.Builder()
                .build()
            val adapter: JsonAdapter<UPnPDevice> = moshi.adapter(UPnPDevice::class.java)
            // Overwrites any stored decoder; the getter reads it back with an adapter built the
            // same way.
            val deviceJson = adapter.toJson(value)
            prefs.edit().putString("tvDecoder", deviceJson).apply()
        }

}
