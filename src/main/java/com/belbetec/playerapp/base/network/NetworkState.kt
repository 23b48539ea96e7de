/*
 * The two connectivity states that observers of network changes receive.
 */
package com.belbetec.playerapp.base.network

enum class NetworkState {
    Available, Disconnected
}
