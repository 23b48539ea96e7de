/*
 * Describes a roulette bet result as nested shapes: the overall prize and amount, then a list of
 * tables. Each table has a uuid, a winning number and its individual bets.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RouletteBetResponse(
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
                val winningNumber: String,
                val bets: List<Bet>
        ) {

            @JsonClass(generateAdapter = true)
            data class Bet(
                    val amount: BigDecimal,
                    val betType: RouletteBetType,
                    val numbers: Set<String>?,
                    val prize: BigDecimal
            )
        }
    }
}
