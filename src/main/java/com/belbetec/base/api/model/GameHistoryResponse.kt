/*
 * Pairs a game type with its list of winning bets, serialized through Moshi.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameHistoryResponse(
        val game: GameType,
        val winCombination: List<WinningBet>
)
