/*
 * Describes a bet result as nested data classes: tables, each with a uuid and info holding the
 * winning symbol, its index and the bets with amount, symbol and prize.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BigSixBetResponse(
    val tables: List<Table>,
    val prize: BigDecimal,
    val amount: BigDecimal
) {
    @JsonClass(generateAdapter = true)
    data class Table(
        val table: TableInfo,
        val uuid: String
    ) {

        @JsonClass(generateAdapter = true)
        data class TableInfo(
            val winningSymbol: String,
            val winningSymbolIndex: Int,
            val bets: List<Bet>
        ) {

            @JsonClass(generateAdapter = true)
            data class Bet(
                val amount: BigDecimal,
                val symbol: String,
                val prize: BigDecimal
            )
        }
    }
}
