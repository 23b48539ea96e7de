/*
 * Holds one keno bet's details as decoded from JSON: the picked and winning numbers, the wager,
 * the prize and the creation time.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class KenoBetDetailsResponse(
    val betId: Long,
    val checkoutId: Long,

    val created: Date,

    val gameConfigurationId: Long,
    val numbers: List<Int>,
    val prize: BigDecimal,
    val wager: BigDecimal,
    val winningNumbers: List<Int>
)
