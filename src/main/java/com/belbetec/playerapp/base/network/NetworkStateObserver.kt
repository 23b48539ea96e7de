/*
 * Exposes connectivity as a flow of NetworkState, with start and stop controls.
 */
package com.belbetec.playerapp.base.network

import kotlinx.coroutines.flow.Flow

interface NetworkStateObserver {

    val networkState: Flow<NetworkState>

    fun start()

    fun stop()

}
