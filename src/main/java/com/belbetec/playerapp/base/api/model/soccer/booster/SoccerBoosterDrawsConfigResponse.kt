/*
 * Describes a soccer booster draw configuration as JSON: an id, lottery, draw date and a list of
 * games, each wrapping game settings, with both classes using Moshi JsonClass adapters.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerBoosterDrawsConfigResponse(
    val id: Long,
    val lottery: LotteryResponse,
    val drawDate: DrawDateTimeResponse,
    val games: List<GameConfigResponse>
) {

    @JsonClass(generateAdapter = true)
    data class GameConfigResponse(
        val gameSettings: GameSettingsResponse
    )
}
