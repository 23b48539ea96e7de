/*
 * Bundles one odd with its fixture, teams, match date, sport and multiplier into a serializable
 * value, and derives a short bet-button label.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class OddInfo(
    val odd: SportOddResponse,
    val fixtureId: Int,
    val title: String?,
    val smallBetButtonTitleInt: String? = null,
    val cartTitle: String,
    val multiplier: BigDecimal,
    val groupTitle: String,
    val team1: String,
    val team2: String,
    val matchDate: Date,
    val sport: Sport
) : Serializable {
    /**
     * Uses smallBetButtonTitleInt when it is set and otherwise falls back to title, so the result
     * is null only when both are null.
     */
    val smallBetButtonTitle: String?
        get() = smallBetButtonTitleInt ?: title
}
