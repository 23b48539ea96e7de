/*
 * Connection states for dice roll as a sealed hierarchy, so a when over them can be exhaustive;
 * only Failed carries data, an ApiError.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.common.api.ApiError

sealed class DiceRollConnectionState {

    data class Failed(
        val error: ApiError
    ) : DiceRollConnectionState()

    data object DisconnectedWithFailedReconnect : DiceRollConnectionState()

    data object Connecting : DiceRollConnectionState()

    data object Connected : DiceRollConnectionState()

    data object NotConnected : DiceRollConnectionState()

}
