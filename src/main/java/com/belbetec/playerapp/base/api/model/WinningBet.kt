/*
 * Three nullable number strings that make up a winning bet.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningBet(
  val firstNumber: String?,
  val secondNumber: String?,
  val thirdNumber: String?
)
