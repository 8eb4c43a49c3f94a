/*
 * Callback contract for code that reacts when the network state changes.
 */
package app.connectivity

import ru.cynetro.petrovich.commoncore.data.repository.connectivity.NetworkState

interface ConnectivityListener {

    fun onConnectivityChanged(state: NetworkState)
}
