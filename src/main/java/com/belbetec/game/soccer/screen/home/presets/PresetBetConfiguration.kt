/*
 * Models a preset combo offer: a fixed wager over a list of match bets, each holding its event,
 * teams, date, sport and odd. The combined multiplier multiplies every bet's odd value, so odds
 * 1.5 and 2.0 give 3.0.
 */
package com.belbetec.game.soccer.screen.home.presets

import com.belbetec.base.util.orZero
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetType
import java.math.BigDecimal
import java.util.Date

data class PresetBetConfiguration(
    val id: String,
    val betType: PresetBetType,
    val title: String,
    val description: String,
    val wager: BigDecimal,
    val bets: List<PresetBet>,
    val backgroundImageUrl: String?
) {
    data class PresetBet(
        val betDescription: String,
        val logoUrl: String? = null,
        val eventId: Int,
        val odd: SportOddResponse,
        val team1: String,
        val team2: String,
        val matchDate: Date,
        override val sport: Sport
    ) : SoccerTeamsHolder {
        /**
         * Team names come straight from the plain team1 and team2 strings to satisfy
         * SoccerTeamsHolder.
         */
        override val team1Name: String
            get() = team1

        override val team2Name: String
            get() = team2
        override fun toString(): String {
            // Short form with only the odd id and value, such as "P: 7/1.5".
            return "P: ${odd.id}/${odd.valueOfOdd}"
        }
    }

    // Product of all bet odds, or zero when there are no bets
    val multiplier: BigDecimal
        get() = bets.map { it.odd.valueOfOdd }.reduceOrNull { a, b -> a * b }.orZero()
}
