/*
 * Holds the screen's loading flag, the selected fixture and any API error; by default nothing is
 * loading and both are null.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.common.api.ApiError
import com.belbetec.game.soccer.data.SportEvent

data class SoccerMatchDetailsViewState(
    val isLoading: Boolean = false,
    val fixture: SportEvent? = null,
    val error: ApiError? = null
)
