/*
 * Describes the rows of the match details list: a plain header row, or a market row with its
 * title, question, odd type and odd lines.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.mapper.SoccerOddType

sealed class SoccerMatchDetailsContent {

    data class Header(val title: String) : SoccerMatchDetailsContent()

    data class MarketWithOdds(
        val title: String,
        val question: String,
        val oddType: SoccerOddType,
        val lines: SoccerOddLines
    ) : SoccerMatchDetailsContent()
}
