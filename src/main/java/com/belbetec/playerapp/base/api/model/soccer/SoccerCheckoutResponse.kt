/*
 * Data model for a soccer checkout reply: a list of checkouts, each with its own status and the
 * per-bet outcome of every bet in it.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerCheckoutResponse(
    val checkouts: List<Checkout>
) {
  /**
   * Adapter generation is requested separately for each nested class, so every level gets its own
   * JsonAdapter.
   */
  @JsonClass(generateAdapter = true)
  data class Checkout(
      val bets: List<Bet>,
      val eventId: Long,
      val id: Long?,
      val status: SoccerCheckoutStatus?,
      val reason: String?
  ) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val reason: String?,
        val status: SoccerCheckoutBetStatus,
        val odd: BigDecimal?,
        val updatedOdd: BigDecimal?,
        val uuid: String
    )
  }
}
