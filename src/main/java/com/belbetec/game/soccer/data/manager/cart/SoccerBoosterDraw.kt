/*
 * Models booster draw loading as in progress, failed with an API error, or loaded with configs.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.api.ApiError

sealed class SoccerBoosterDraw {
    object Loading : SoccerBoosterDraw()
    data class Error(val error: ApiError) : SoccerBoosterDraw()
    data class Configs(
        val configs: List<SoccerBoosterDrawConfig>,
    ) : SoccerBoosterDraw()
}
