/*
 * Holds one past booster bet as an immutable value: mostly text fields, plus status, win flag and
 * sport, and three numbered groups of lottery multiplier, multiplier, payout and prize flag.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

/**
 * Only multiplier may be null; the generated equals compares every constructor field, including
 * all three numbered groups.
 */
data class SoccerMyPastBoosterBet(
    val receiptNote: String,
    val eventName: String,
    val betInfo: String,
    val amount: String,
    val gain: String,
    val multiplier: String?,
    val status: SoccerCheckoutBetStatus,
    val isWin: Boolean,
    val sport: Sport,
    val leagueName: String,
    val number: String,
    val hasRegulation: Boolean,
    val lotteryMultiplier1: String,
    val lotteryMultiplier2: String,
    val lotteryMultiplier3: String,
    val multiplier1: String,
    val multiplier2: String,
    val multiplier3: String,
    val payout1: String,
    val payout2: String,
    val payout3: String,
    val prize1: Boolean,
    val prize2: Boolean,
    val prize3: Boolean,
    val matchDate: String,
)
