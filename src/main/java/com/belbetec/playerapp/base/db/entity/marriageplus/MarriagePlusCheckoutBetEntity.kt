/*
 * Holds one bet: its amount, game, optional multipliers and prize, three optional bet numbers and
 * two draws. The nested types are marked for Moshi adapters, and only Draw is also Serializable.
 */
package com.belbetec.playerapp.base.db.entity.marriageplus

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.math.BigDecimal

data class MarriagePlusCheckoutBetEntity(
    val dbCheckoutBetId: Long?,
    val id: Long?,
    val checkoutDbId: Long?,
    val amount: BigDecimal,
    val game: TirajMixGame,
    val multipliers: Multipliers?,
    val prize: BigDecimal?,
    val betNumbers: BetNumbers,
    val draw1: Draw,
    val draw2: Draw
) {
    /**
     * Moshi finds this type's adapter by the name MarriagePlusCheckoutBetEntity_DrawJsonAdapter.
     * The class must keep that name so the lookup still works.
     */
    @JsonClass(generateAdapter = true)
    data class Draw(
        val id: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
        val winningNumber: String?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class Multipliers(val m1: Int)

    @JsonClass(generateAdapter = true)
    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )
}
