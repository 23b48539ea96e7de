/*
 * Holds the details of one keno bet: three ids, a creation time, two integer lists (numbers and
 * winningNumbers), and the prize and wager as BigDecimal.
 */
package com.belbetec.playerapp.base.api.model.keno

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
    val winningNumbers: List<Int>,
)
