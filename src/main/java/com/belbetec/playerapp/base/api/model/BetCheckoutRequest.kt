/*
 * Declares the request body for a bet checkout, with three required fields and three optional
 * number fields.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BetCheckoutRequest(
    val amount: BigDecimal,
    val game: GameType,
    val uuid: String,
    val firstNumber: String?,
    val secondNumber: String?,
    val thirdNumber: String?,
)
