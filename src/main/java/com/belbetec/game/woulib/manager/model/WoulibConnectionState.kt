package com.belbetec.game.woulib.manager.model

import com.belbetec.common.api.ApiError

/**
 * State of the current connection.
 */
sealed class WoulibConnectionState {

    /**
     * The connection was alive and got disconnected, and the attempt to reconnect failed.
     */
    data object DisconnectedWithFailedReconnect : WoulibConnectionState()
    data object Connected : WoulibConnectionState()
    data object NotConnected : WoulibConnectionState()
    /**
     * The only connection state carrying data: the ApiError behind the failure.
     */
    data class Failed(val error: ApiError) : WoulibConnectionState()
}
