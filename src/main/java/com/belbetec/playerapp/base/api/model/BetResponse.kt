/*
 * Holds one bet as Moshi reads it: required amount, numbers, game, id and prize, plus m1, m2 and
 * m3, which default to null.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BetResponse(val amount: BigDecimal, val betNumbers: BetNumbersResponse, val game: GameType,
                       val betId: Long, val prize: BigDecimal, val m1: Long? = null,
                       val m2: Long? = null, val m3: Long? = null)
