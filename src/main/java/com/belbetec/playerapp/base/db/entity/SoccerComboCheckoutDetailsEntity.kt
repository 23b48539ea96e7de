/*
 * Holds an immutable record of a combo bet checkout: its stake, odds, prize, cash-out and refund
 * figures, transaction references, statuses, creation time and optional insurance.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import java.math.BigDecimal
import java.util.Date

/**
 * The data class equality compares BigDecimal fields with BigDecimal.equals, which is
 * scale-sensitive, so 1.0 and 1.00 make two instances unequal.
 */
data class SoccerComboCheckoutDetailsEntity(
    val id: Long,
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val betsInCombo: Int,
    val betsToWin: Int,
    val cashOutAmount: BigDecimal?,
    val cashOutMultiplier: BigDecimal?,
    val cashOutStatus: SoccerCashOutStatus,
    val cashOutTransactionUuid: String?,
    val cashedOutAmount: BigDecimal?,
    val odd: BigDecimal,
    val prize: BigDecimal,
    val refundTransactionUuid: String?,
    val status: SoccerCheckoutStatus,
    val winTransactionUuid: String?,
    val created: Date,
    val insurance: ComboInsuranceEntity?,
    val refundAmount: BigDecimal?,
    val refundFactor: BigDecimal?,
    val refundReason: String?,
)
