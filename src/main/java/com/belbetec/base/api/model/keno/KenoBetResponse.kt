/*
 * Holds the reply to a keno bet: an acceptance flag, an optional reason, a uuid, and, when
 * present, the placed bet with money amounts as BigDecimal.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KenoBetResponse(
    val accepted: Boolean,
    val reason: String?,
    val uuid: String,
    val bet: Bet?
) {

  @JsonClass(generateAdapter = true)
  data class Bet(
      val betId: Long,
      val gameConfigurationId: Long,
      val numbers: List<Int>,
      val prize: BigDecimal,
      val wager: BigDecimal,
      val winningNumbers: List<Int>
  )
}
