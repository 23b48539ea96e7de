/*
 * Holds the ready-to-show text for one combo-bet row: event, receipt note, market, date and info.
 * It also keeps the row's sport, its checkout status, a nullable multiplier and an optional
 * betStatus result.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

data class SoccerMyCurrentComboBet(
    val betEvent: String,
    val betReceiptNote: String,
    val betMarket: String,
    val betDateTime: String,
    val betInfo: String,
    val multiplier: String?,
    val status: SoccerCheckoutBetStatus,
    val leagueName: String,
    val sport: Sport,
    val betStatus: SoccerBetResult?
)
