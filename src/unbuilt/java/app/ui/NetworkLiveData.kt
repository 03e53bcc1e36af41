/*
 * LiveData reports whether the device is on Wi-Fi. On activation it posts the state read from the
 * active network and registers a callback that listens only to Wi-Fi transports. The callback
 * posts true on onAvailable and false on onLost, and deactivation unregisters it. postValue lets
 * these updates come from any thread and reach observers on the main thread.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData

class NetworkLiveData(private val context: Context) : LiveData<Boolean>() {
  private val connectivityManager =
      context.applicationContext
          .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  private lateinit var networkCallback: ConnectivityManager.NetworkCallback

  init {
    networkCallback = ConnectivityCallback(liveData = this@NetworkLiveData)
  }

  private val connectionReceiver = ConnectivityReceiver()

  fun updateConnectionState() {
    val activeNetwork = connectivityManager.activeNetworkInfo
    // Only an active Wi-Fi network counts, and one still connecting already gives true; mobile
    // data or no active network gives false.
    val isConnected =
        if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
          activeNetwork.isConnectedOrConnecting
        } else {
          false
        }
    postValue(isConnected)
  }

  override fun onActive() {
    super.onActive()
    updateConnectionState()
    // The same callback instance is registered here and unregistered in onInactive, so the two
    // calls must keep alternating.
    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build(), networkCallback)
  }

  override fun onInactive() {
    super.onInactive()
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  inner class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
      // Only connectivity-change broadcasts cause the state to be read again.
      if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
        updateConnectionState()
      }
    }
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  class ConnectivityCallback(private val liveData: NetworkLiveData) :
      ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
      liveData.postValue(true)
    }

    override fun onLost(network: Network) {
      liveData.postValue(false)
    }
  }
}
