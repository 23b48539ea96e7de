/*
 * Turns ConnectivityManager callbacks into a replayed flow of Available and Disconnected states.
 * start emits an initial state from the active network, then registers a callback for networks
 * with internet capability. The callback keeps a set of validated networks and emits only when
 * that set goes from empty to non-empty or back. stop unregisters the callback and empties the
 * set. Before start the manager is null, so stop only clears the set.
 */
package com.belbetec.playerapp.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class NetworkStateObserverImpl(val context: Context) : NetworkStateObserver {

    private var connectivityManager: ConnectivityManager? = null

    /**
     * A replay of 1 hands each new collector the latest state. The extra buffer lets the
     * non-suspending tryEmit calls below succeed while collectors lag, because tryEmit fails
     * rather than waits when the buffer is full.
     */
    private val _networkState = MutableSharedFlow<NetworkState?>(
        extraBufferCapacity = 100,
        replay = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val networkState: Flow<NetworkState> = _networkState.filterNotNull()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Tracks validated networks so that only transitions are emitted. For example, Wi-Fi
        // validated emits Available, a validated mobile network is added silently, losing Wi-Fi
        // leaves mobile and emits nothing, and then losing mobile emits Disconnected.
        private val availableNetworks: MutableSet<Network> = HashSet()

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Only a validated network with internet access counts as available
            when {
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {
                    if (availableNetworks.isEmpty()) {
                        _networkState.tryEmit(NetworkState.Available)
                    }
                    availableNetworks.add(network)
                }
                else -> {
                    // A tracked network that is no longer validated counts as lost.
                    if (availableNetworks.remove(network) && availableNetworks.isEmpty()) {
                        _networkState.tryEmit(NetworkState.Disconnected)
                    }
                }
            }
        }

        fun clearNetworks() {
            availableNetworks.clear()
        }

        override fun onLost(network: Network) {
            // Emits Disconnected whenever no tracked network remains, even if the lost network was
            // never in the set.
            availableNetworks.remove(network)
            if (availableNetworks.isEmpty()) {
                _networkState.tryEmit(NetworkState.Disconnected)
            }
        }

        override fun onUnavailable() {
            if (availableNetworks.isEmpty()) {
                _networkState.tryEmit(NetworkState.Disconnected)
            }
        }
    }


    override fun start() {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when {
            // Seeds the flow before any callback arrives, so collectors get a value right away.
            connectivityManager?.activeNetworkInfo?.isConnected == true ->
                _networkState.tryEmit(
                    NetworkState.Available
                )
            else -> _networkState.tryEmit(
                NetworkState.Disconnected
            )
        }
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun stop() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // Emptying the set means the next start emits Available again for its first validated
        // network.
        networkCallback.clearNetworks()
    }

    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
}
