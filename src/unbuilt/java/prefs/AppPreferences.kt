/*
 * Stores the app's settings in the "wearLiveboxRemoteSharedPrefs" shared preferences, with each
 * property reading on get and writing on set. The decoder device is kept as a JSON string through
 * Moshi, while the other settings are plain typed values with their own defaults.
 */
package prefs

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Moshi
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice
import storage.BasePreferences

class AppPreferences(context: Context) : BasePreferences(context, "wearLiveboxRemoteSharedPrefs") {
    var tvDevice: UPnPDevice
        get() {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(UPnPDevice::class.java)

            // A missing key or an empty string gives a default UPnPDevice; a parse error, or a
            // null from fromJson hitting !!, is caught and gives one too.
            val tvDeviceJson = prefs().getString("tvDecoder", "")
            return if (!TextUtils.isEmpty(tvDeviceJson)) {
                try {
                    jsonAdapter.fromJson(tvDeviceJson!!)!!
                } catch (e: Exception) {
                    UPnPDevice()
                }
            } else {
                UPnPDevice()
            }
        }
        set(device) {
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(UPnPDevice::class.java)

            val tvDeviceJson = jsonAdapter.toJson(device)
            // apply() writes in the background and does not report a failure.
            prefs().edit().putString("tvDecoder", tvDeviceJson).apply()
        }

    var isNetflixMode: Boolean
        get() = prefs().getBoolean("netflixMode", true)
        set(isForced) {
            prefs().edit().putBoolean("netflixMode", isForced).apply()
        }

    var startTime: Long
        get() = prefs().getLong("startTime", -1L)
        set(time) {
            prefs().edit().putLong("startTime", time).apply()
        }

    var isShow: Boolean
        get() = prefs().getBoolean("show", false)
        set(isShow) {
            prefs().edit().putBoolean("show", isShow).apply()
        }

    var isScanAtStart: Boolean
        get() = prefs().getBoolean("scanAtStart", true)
        set(enabled) {
            prefs().edit().putBoolean("scanAtStart", enabled).apply()
        }

    companion object
}
