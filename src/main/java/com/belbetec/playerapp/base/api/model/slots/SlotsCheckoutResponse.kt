/*
 * Describes the checkout reply, in which one game holds spins, each spin holds bets, and winning
 * bets can point to grid cells. Moshi builds the adapters for these classes, and the nullable
 * prize, multiplier and winning fields may be absent from the JSON.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * The "created" field needs a Date adapter on the Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
class SlotsCheckoutResponse(
  val id: Long,
  val gameId: String,
  val spins: List<Spin>,
  val gameType: SlotsGameType,
  val currency: String,
  val status: CheckoutStatus,
  val created: Date,
  val amount: BigDecimal,
  val prize: BigDecimal?
) {
  @JsonClass(generateAdapter = true)
  data class Spin(
    val bets: List<Bet>,
    val result: List<List<String>>,
    val amount: BigDecimal,
    val prize: BigDecimal?
  )

  @JsonClass(generateAdapter = true)
  data class Bet(
    val payLineId: String,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val multiplier: BigDecimal?,
    val winningCells: List<WinningCell>?,
    val winningCombination: String?
  )

  @JsonClass(generateAdapter = true)
  data class WinningCell(
    val reelIndex: Int,
    val rowIndex: Int
  )

  /**
   * Moshi's enum adapter matches these names exactly, so any other status string fails parsing.
   */
  enum class CheckoutStatus {
    ACCEPTED, NEW, PROCESSED
  }
}
