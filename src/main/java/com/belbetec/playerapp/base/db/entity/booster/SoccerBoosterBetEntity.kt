/*
 * Holds the stored form of one booster bet: its odd, fixture, titles, multiplier, home and away
 * teams and match date. Only defaultAmount is mutable after construction.
 */
package com.belbetec.playerapp.base.db.entity.booster

import java.math.BigDecimal
import java.util.Date

data class SoccerBoosterBetEntity(
    val id: Long?,
    val odd: SoccerBoosterCartOdd,
    val fixtureId: Int,
    val title: String?,
    val cartTitle: String,
    val multiplier: BigDecimal,
    val groupTitle: String,
    val teamHome: String,
    val teamAway: String,
    val matchDate: Date,
    var defaultAmount: BigDecimal,
    val version: Int,
    val sport: String?
)
