/*
 * Holds one past combo bet as display strings, plus its checkout status, win flag, optional result
 * and sport; the multiplier, score and result may be null, and all other fields are required.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

data class SoccerMyPastComboBet(
    val betEvent: String,
    val betReceiptNote: String,
    val betMarket: String,
    val betDateTime: String,
    val betInfo: String,
    val multiplier: String?,
    val score: String?,
    val leagueName: String,
    val status: SoccerCheckoutBetStatus,
    val isWin: Boolean,
    val result: SoccerBetResult?,
    val sport: Sport,
)
