/*
 * Models a checkout response whose money fields use BigDecimal for exact amounts and whose tables
 * each list bets and a winning symbol. Moshi generates the adapters for all three classes.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class GrandouCheckoutResponse(
    val id: Int,
    val userId: Int,
    val status: String,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val currency: String?,
    val created: Date,
    val updated: Date?,
    val tables: List<Table>
) {
    /**
     * A bet has a nullable prize, because the prize may be absent from the response.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: Int,
        val symbol: String,
        val amount: BigDecimal,
        val prize: BigDecimal?
    )

    @JsonClass(generateAdapter = true)
    data class Table(
        val winningSymbol: String,
        val winningSymbolIndex: Int,
        val bets: List<Bet>,
    )
}
