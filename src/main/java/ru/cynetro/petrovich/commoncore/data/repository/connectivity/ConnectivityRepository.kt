/*
 * Tracks the device's connectivity and pushes each change to observer lambdas on the main thread.
 * A nested NetworkCallback turns capability changes and network losses into NetworkState values
 * and passes them to changeStateTo, while isConnected asks the system afresh on each read. The
 * callback is registered only while observers exist, and only when updateNetworkCallback is called
 * after the list changes.
 */
package ru.cynetro.petrovich.commoncore.data.repository.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

class ConnectivityRepository(private val context: Context) {

  private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      changeStateTo(NetworkState.InternetState.Connected(networkCapabilities))
    }

    override fun onLost(network: Network) {
      changeStateTo(NetworkState.NotConnectedState)
    }
  }

  private var registered = false

  val connectivityManager: ConnectivityManager by lazy {
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  private val handler = Handler(Looper.getMainLooper())

  val observers = ArrayList<(NetworkState) -> Unit>()

  private val networkCallback = ConnectivityCallback()

  /**
   * True only when the active network has the internet capability, so a connected network without
   * it gives false.
   */
  val isConnected
    get() =
      when (val state = currentState()) {
        is NetworkState.InternetState.Connected -> state.hasInternet
        is NetworkState.NotConnectedState -> false
      }

  private fun currentState(): NetworkState {
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    // With no active network, getNetworkCapabilities returns null here, so that case maps to
    // NotConnectedState.
    if (capabilities == null) {
      return NetworkState.NotConnectedState
    }
    return NetworkState.InternetState.Connected(capabilities)
  }

  // Delivers the new state to the observers on the main thread
  fun changeStateTo(state: NetworkState) {
    // The observers list is read when the posted block runs, not when the state arrives.
    handler.post { observers.forEach { it(state) } }
  }

  fun updateNetworkCallback() {
    // The else branch keeps repeated calls from registering or unregistering the same callback
    // twice.
    registered =
      when {
        !registered && observers.isNotEmpty() -> {
          connectivityManager.registerDefaultNetworkCallback(networkCallback)
          true
        }
        registered && observers.isEmpty() -> {
          connectivityManager.unregisterNetworkCallback(networkCallback)
          false
        }
        else -> registered
      }
  }

}
