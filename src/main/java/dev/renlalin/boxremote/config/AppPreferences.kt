/*
 * Typed properties over a private SharedPreferences file whose name the subclass supplies. Each
 * getter reads its key with a fixed default, and each setter writes through apply(), which commits
 * to disk asynchronously.
 */
package dev.renlalin.boxremote.config

import android.content.Context
import android.content.SharedPreferences

abstract class AppPreferences(
    private val context: Context,
    private val fileName: String
) {
    /**
     * Lazy, so the preferences file is opened on first property access rather than in the
     * constructor.
     */
    protected val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * -1 is returned until a value has been written. The same holds for channelsVersion.
     */
    var appStartNumber: Long
        get() = prefs.getLong("appStartNumber", -1)
        set(value) = prefs.edit().putLong("appStartNumber", value).apply()

    var channelsVersion: Int
        get() = prefs.getInt("channelsVersion", -1)
        set(value) = prefs.edit().putInt("channelsVersion", value).apply()

    var isEpgModeList: Boolean
        get() = prefs.getBoolean("epgModeList", true)
        set(value) = prefs.edit().putBoolean("epgModeList", value).apply()

    var isVibrator: Boolean
        get() = prefs.getBoolean("vibrator", true)
        set(value) = prefs.edit().putBoolean("vibrator", value).apply()

    var isRemoteModeCarousel: Boolean
        get() = prefs.getBoolean("remoteModeCarousel", false)
        set(value) = prefs.edit().putBoolean("remoteModeCarousel", value).apply()
}
