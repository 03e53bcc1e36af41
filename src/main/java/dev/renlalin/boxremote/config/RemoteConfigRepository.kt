/*
 * Loads remote settings from AppGallery Connect or Firebase and publishes them as one RemoteConfig
 * through LiveData. fetchConfig picks the source. Each branch registers local defaults, fetches,
 * then reads the same eleven keys in the same order into RemoteConfig. Observers receive a value
 * only after a successful fetch, and a failure leaves the LiveData unchanged. Every call starts a
 * new fetch and can emit again.
 */
package dev.renlalin.boxremote.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import dev.renlalin.boxremote.R
import dev.renlalin.boxremote.ads2.RemoteConfig
import dev.renlalin.boxremote.utils.AppLog
import xms.bridge.core.utils.IapAvailability

class RemoteConfigRepository {

    private val firebaseConfig = FirebaseRemoteConfig.getInstance()
    private val huaweiConfig = AGConnectConfig.getInstance()
    /**
     * Kept private and mutable. The public config below exposes it read-only, so only this class
     * can publish values.
     */
    private val configLiveData = MutableLiveData<RemoteConfig>()

    val config: LiveData<RemoteConfig> = configLiveData

    private fun fetchFirebaseConfig() {
        // Not awaited. Until the defaults task finishes, getters may not yet see the XML defaults.
        firebaseConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        firebaseConfig.setConfigSettingsAsync(configSettings)

        // The task succeeds even when there was nothing new to activate, so rc is still rebuilt
        // from the active values and published again.
        firebaseConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Arguments are positional and must match RemoteConfig's constructor order.
                // Long-to-Int conversions keep only the low 32 bits, so a remote value of
                // 4294967297 becomes 1.
                val rc = RemoteConfig(
                    firebaseConfig.getBoolean("in_app_update"),
                    firebaseConfig.getBoolean("in_app_review"),
                    firebaseConfig.getLong("ad_mode").toInt(),
                    firebaseConfig.getLong("ad_loading_timeout"),
                    firebaseConfig.getLong("channels_version").toInt(),
                    firebaseConfig.getBoolean("big_native_ads"),
                    firebaseConfig.getLong("native_ad_epg_first_index").toInt(),
                    firebaseConfig.getLong("native_ad_epg_offset").toInt(),
                    firebaseConfig.getLong("native_ad_favorites_first_index").toInt(),
                    firebaseConfig.getLong("native_ad_favorites_offset").toInt(),
                    firebaseConfig.getBoolean("show_interstitial")
                )
                AppLog.logDebug(
                    "RemoteConfigRepository",
                    "Firebase Remote Config: $rc"
                )
                // LiveData.value must be assigned on the main thread. Firebase Task listeners run
                // there by default.
                configLiveData.value = rc
            }
        }
    }

    private fun fetchHuaweiConfig() {
        // Defaults are applied first, so any key missing from the fetched data still returns the
        // XML default.
        huaweiConfig.applyDefault(R.xml.hms_remote_config_defaults)
        huaweiConfig
            .fetch()
            .addOnSuccessListener { configValues ->
                huaweiConfig.apply(configValues)
                val rc = RemoteConfig(
                    huaweiConfig.getValueAsBoolean("in_app_update"),
                    huaweiConfig.getValueAsBoolean("in_app_review"),
                    huaweiConfig.getValueAsLong("ad_mode").toInt(),
                    huaweiConfig.getValueAsLong("ad_loading_timeout"),
                    huaweiConfig.getValueAsLong("channels_version").toInt(),
                    huaweiConfig.getValueAsBoolean("big_native_ads"),
                    huaweiConfig.getValueAsLong("native_ad_epg_first_index").toInt(),
                    huaweiConfig.getValueAsLong("native_ad_epg_offset").toInt(),
                    huaweiConfig.getValueAsLong("native_ad_favorites_first_index").toInt(),
                    huaweiConfig.getValueAsLong("native_ad_favorites_offset").toInt(),
                    huaweiConfig.getValueAsBoolean("show_interstitial")
                )
                AppLog.logDebug("RemoteConfigRepository", "HMS Remote Config: $rc")
                configLiveData.value = rc
            }
    }

    // Huawei devices read AppGallery Connect remote config, others Firebase
    fun fetchConfig() {
        // Decided on every call, not cached, so one device always reads from the same backend.
        if (IapAvailability.isHms()) {
            fetchHuaweiConfig()
        } else {
            fetchFirebaseConfig()
        }
    }
}
