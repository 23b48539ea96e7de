/*
 * Carries a bet checkout's amount, game, uuid and up to three optional numbers as a JSON-mapped
 * value.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BetCheckoutRequest(
    val amount: BigDecimal,
    val game: GameType,
    val uuid: String,
    val firstNumber: String?,
    val secondNumber: String?,
    val thirdNumber: String?
)
