/*
 * Closed set of connection statuses; only Failed carries data, its ApiError, so a when over these
 * cases can be exhaustive.
 */
package com.belbetec.game.mines.base.manager

import com.belbetec.common.api.ApiError

sealed class MinesConnectionState {
    data object Connected : MinesConnectionState()
    data object NotConnected : MinesConnectionState()
    data object DisconnectedWithFailedReconnect : MinesConnectionState()
    data class Failed(val error: ApiError) : MinesConnectionState()
}
