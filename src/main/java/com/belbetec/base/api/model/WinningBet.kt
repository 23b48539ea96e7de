/*
 * Holds three optional number strings describing a winning bet, read from JSON.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningBet(
    val firstNumber: String?,
    val secondNumber: String?,
    val thirdNumber: String?
)
