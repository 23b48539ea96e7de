/*
 * Closed set of connection states for the bingo screen; only the failure case carries data, an
 * ApiError describing what went wrong.
 */
package com.belbetec.game.bingo.screen.model

import androidx.compose.runtime.Stable
import com.belbetec.common.api.ApiError

@Stable
sealed class BingoConnectionState {

    data object Connected : BingoConnectionState()

    data object NotConnected : BingoConnectionState()

    data object DisconnectedWithFailedReconnect : BingoConnectionState()

    data class Failed(val error: ApiError) : BingoConnectionState()
}
