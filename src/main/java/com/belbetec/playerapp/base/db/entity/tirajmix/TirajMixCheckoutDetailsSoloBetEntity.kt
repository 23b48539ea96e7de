/*
 * Groups a bet's optional ids, its three nullable numbers, draw id, draw date and lottery into one
 * value; the nested number triple has its own Moshi JSON adapter.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass

data class TirajMixCheckoutDetailsSoloBetEntity(
        val dbSoloBetId: Long?,
        val betId: Long?,
        val betNumbers: BetNumbers,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse
) {
    @JsonClass(generateAdapter = true)
    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )
}
