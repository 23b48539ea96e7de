/*
 * Holds one keno bet's details for local storage, keyed by a string reference id, with the picked
 * and winning numbers, wager and prize.
 */
package com.belbetec.base.api.model.keno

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
    val winningNumbers: List<Int>
)
