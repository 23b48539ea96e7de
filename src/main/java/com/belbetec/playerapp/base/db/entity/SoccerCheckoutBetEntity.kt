/*
 * Holds one stored bet of a soccer checkout as an immutable data class: stake, odd and its
 * possible update, market details, scores, cash-out figures, settlement status and the uuids of
 * its bet, win, cash-out and refund transactions.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import java.math.BigDecimal

/**
 * Being a data class, equality compares every field, so BigDecimal values that differ only in
 * scale, such as 1.0 and 1.00, make two entities unequal.
 */
data class SoccerCheckoutBetEntity(
    val id: Long,
    val checkoutId: Long,
    val amount: BigDecimal,
    val cashOutAmount: BigDecimal?,
    val cashedOutAmount: BigDecimal?,
    val cashOutMultiplier: BigDecimal?,
    val cashOutStatus: SoccerCashOutStatus,
    val playerId: String?,
    val playerName: String?,
    val awayScore: Int?,
    val homeScore: Int?,
    val margin: Int?,
    val market: Market,
    val outcome: Outcome?,
    val total: Double?,
    val handicap: BigDecimal?,
    val odd: BigDecimal,
    val updatedOdd: BigDecimal?,
    val prize: BigDecimal?,
    val status: SoccerCheckoutBetStatus,
    val betTransactionUuid: String?,
    val winTransactionUuid: String?,
    val cashOutTransactionUuid: String?,
    val refundTransactionUuid: String?
)
