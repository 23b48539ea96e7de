/*
 * Holds one bet transaction for display: creation time, optional draw date, lottery name and
 * ticket number, its bets and a win flag.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.playerapp.base.api.model.BetResponse
import java.util.Date

data class MyBetItem(
    val created: Date,
    val drawDate: DrawDateTimeResponse?,
    val bets: List<BetResponse>,
    val hasWonBets: Boolean,
    val transactionId: Long,
    val lotteryName: String?,
    val drawId: Long,
    val ticketNumber: String?
)
