package com.belbetec.game.dominos.model

import com.belbetec.common.api.ApiError

/**
 * The state of the dominoes game socket. Only Failed carries data, an ApiError.
 */
sealed class DominoesConnectionState {

    data class Failed(
        val error: ApiError
    ) : DominoesConnectionState()

    data object DisconnectedWithFailedReconnect : DominoesConnectionState()

    data object Connecting : DominoesConnectionState()

    data object Connected : DominoesConnectionState()

    data object NotConnected : DominoesConnectionState()
}
