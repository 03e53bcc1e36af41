/*
 * Publishes whether the device is on Wi-Fi, and tracks changes only while the LiveData has active
 * observers. onActive seeds the value from the active network, then subscribes to changes. On API
 * 21 and later it subscribes with a Wi-Fi-only NetworkCallback, and on older versions with a
 * CONNECTIVITY_CHANGE broadcast receiver. onInactive removes the same listener, so every
 * activation is paired with a deactivation.
 */
package dev.renlalin.boxremote.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
  
    /**
     * Uses the application context so the system service does not hold on to an Activity.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
 
    /**
     * This is assigned only on API 21 and later. onActive and onInactive use the same version
     * check, so older devices never read it.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
 
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = LiveDataNetworkCallback(this)
        }
    }
 
    override fun onActive() {
        super.onActive()
        // Setting the value synchronously gives new observers a state before any callback arrives.
        updateConnectionState()
 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The request is limited to Wi-Fi transport, so onAvailable and onLost fire only for
            // Wi-Fi networks.
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } else {
            @Suppress("DEPRECATION")
            context.registerReceiver(
                networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
    }
 
    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkReceiver)
        }
 
    }
  
    /**
     * This is declared after the init block, but it is read only from onActive and onInactive,
     * which run after construction has finished.
     */
    @Suppress("DEPRECATION")
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                updateConnectionState()
            }
        }
    }
 
    /**
     * Wi-Fi that is connected or still connecting counts as true. No active network, or a mobile
     * one, gives false. Assigning value here requires the main thread, which is where onActive and
     * the receiver run.
     */
    fun updateConnectionState() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
 
        // On utilise postValue quand l'update n'est pas sur le thread principal
        // On utilise value quand l'update est sur le thread principal
        value = (activeNetworkInfo != null
                && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                && activeNetworkInfo.isConnectedOrConnecting)
    }

    class LiveDataNetworkCallback(private val liveData: ConnectionLiveData) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // NetworkCallback methods run off the main thread, so postValue is required. Losing
            // one Wi-Fi network posts false even if another stays available.
            liveData.postValue(true)
        }

        override fun onLost(network: Network) {
            liveData.postValue(false)
        }
    }
}
