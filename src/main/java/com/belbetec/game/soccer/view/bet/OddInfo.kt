/*
 * Holds a chosen odd with its fixture, titles, teams and match date; Java serialization of it
 * succeeds only if every field's type is serializable.
 */
package com.belbetec.game.soccer.view.bet

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class OddInfo(
    val odd: SportOddResponse,
    val fixtureId: Int,
    val title: String?,
    val cartTitle: String,
    val multiplier: BigDecimal,
    val groupTitle: String,
    val teamHome: String,
    val teamAway: String,
    val matchDate: Date
) : Serializable
