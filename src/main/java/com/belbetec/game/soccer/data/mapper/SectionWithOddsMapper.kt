/*
 * Declares the single-section mapper contract and lookup helpers that pick odds from a list by
 * market and outcome.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

interface SectionWithOddsMapper {
    fun map(fixture: SportEvent): SoccerMatchDetailsContent?
}

/**
 * Returns the first odd matching both market and outcome, or null. Later duplicates are ignored.
 */
fun List<SportOddResponse>.getOddForOutcome(market: Market, outcome: Outcome): SportOddResponse? =
    this.filter { market == it.market }.firstOrNull { it.outcome == outcome }

/**
 * Returns every matching odd in list order, or an empty list when none match.
 */
fun List<SportOddResponse>.getOddsForOutcome(market: Market, outcome: Outcome): List<SportOddResponse> =
    this.filter { market == it.market && outcome == it.outcome }
