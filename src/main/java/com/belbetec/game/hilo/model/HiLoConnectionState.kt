/*
 * Connection states; only Failed carries an ApiError, and the other three are singletons with no
 * data.
 */
package com.belbetec.game.hilo.model

import com.belbetec.common.api.ApiError

sealed class HiLoConnectionState {
    data object Connected : HiLoConnectionState()
    data class Failed(val error: ApiError) : HiLoConnectionState()
    data object DisconnectedWithFailedReconnect : HiLoConnectionState()
    data object NotConnected: HiLoConnectionState()
}
