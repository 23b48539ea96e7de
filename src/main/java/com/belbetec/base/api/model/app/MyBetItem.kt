/*
 * Groups one bet transaction's bets with its draw, lottery and ticket data, as built by
 * toMyBetItem.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.api.model.BetResponse
import com.belbetec.base.api.model.DrawDateTimeResponse
import com.belbetec.base.api.model.DrawType
import java.util.Date

/**
 * hasWonBets is a derived flag kept alongside bets.
 */
data class MyBetItem(
    val gameType: DrawType?,
    val created: Date,
    val drawDate: DrawDateTimeResponse?,
    val bets: List<BetResponse>,
    val hasWonBets: Boolean,
    val transactionId: Long,
    val lotteryName: String?,
    val drawId: Long,
    val ticketNumber: String?,
)
