/*
 * An immutable checkout record. Amount, creation date and status are required, while prize,
 * transaction ids and the odds-change flag may be null.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import java.math.BigDecimal
import java.util.Date

data class SoccerBoosterCheckoutDetailsEntity(
  val id: Long,
  val betTransactionId: Long?,
  val amount: BigDecimal,
  val prize: BigDecimal?,
  val created: Date,
  val status: SoccerCheckoutStatus,
  val acceptOddsChanges: Boolean?,
  val betTransactionUuid: String?,
  val winTransactionUuid: String?
)
