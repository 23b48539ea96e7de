/*
 * Stores a snapshot of one odd inside a booster bet. Only id, market and valueOfOdd are required,
 * and the other fields may be null.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import java.math.BigDecimal

/**
 * toEntity passes the first eight arguments by position, so reordering these fields changes which
 * values land in them.
 */
data class SoccerBoosterCartOdd(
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
)
