/*
 * Pairs a GameType with its list of WinningBet entries, read from JSON through Moshi.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameHistoryResponse(
    val game: GameType,

    val winCombination: List<WinningBet>
)
