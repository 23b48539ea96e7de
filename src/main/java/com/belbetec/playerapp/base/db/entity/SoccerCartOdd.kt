/*
 * Holds one odd as an immutable value: a required id, market and price, with nullable outcome,
 * score, total, handicap, player and ordering fields.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import java.math.BigDecimal

/**
 * As a data class, equality and hashCode use every constructor property, including id.
 */
data class SoccerCartOdd(
        val id: Long,
        val playerId: String?,
        val awayScore: Int?,
        val homeScore: Int?,
        val margin: Int?,
        val market: Market,
        val outcome: Outcome?,
        val total: BigDecimal?,
        val playerName: String?,
        val valueOfOdd: BigDecimal,
        val active: Boolean?,
        val handicap: BigDecimal?,
        val mainLine: Boolean?,
        val order: Int?
){
}
