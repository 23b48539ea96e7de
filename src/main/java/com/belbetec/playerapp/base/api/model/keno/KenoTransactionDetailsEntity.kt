/*
 * Holds one keno bet's details together with the referenceId string that maps back to the bet's
 * checkoutId.
 */
package com.belbetec.playerapp.base.api.model.keno

import java.math.BigDecimal
import java.util.Date

data class KenoTransactionDetailsEntity(
    val referenceId: String,
    val betId: Long,
    val created: Date,
    val gameConfigurationId: Long,
    val numbers: List<Int>,
    val prize: BigDecimal,
    val wager: BigDecimal,
    val winningNumbers: List<Int>,
)
