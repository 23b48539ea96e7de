/*
 * Describes one booster bet on a fixture: the chosen odd, titles, multiplier, match date, version
 * and an editable default stake. The fixture and both teams are exposed through
 * SoccerBoosterBetEvent.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.base.util.orFalse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * defaultAmount is the only var, so it can change after construction, and as a data class property
 * it takes part in equals and hashCode.
 */
data class SoccerBoosterBet(
        val id: Long?,
        val odd: SportOddResponse,
        override val fixtureId: Int,
        val title: String?,
        val cartTitle: String,
        val multiplier: BigDecimal,
        val groupTitle: String,
        override val team1: String,
        override val team2: String,
        val matchDate: Date,
        var defaultAmount: BigDecimal,
        val version: Int,
        val sport: String?
): Serializable, SoccerBoosterBetEvent {
    /**
     * The result comes only from the odd's active flag, turned into a Boolean by orFalse.
     */
    fun isActive() = odd.active.orFalse()
}
