/*
 * Models connectivity as either no network or a connected network whose internet flag comes from
 * its capabilities.
 */
package ru.cynetro.petrovich.commoncore.data.repository.connectivity

import android.net.NetworkCapabilities

sealed class NetworkState {

  sealed class InternetState(val hasInternet: Boolean) : NetworkState() {
    data class Connected(val capabilities: NetworkCapabilities) :
      InternetState(hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
  }
  data object NotConnectedState : NetworkState()
}
