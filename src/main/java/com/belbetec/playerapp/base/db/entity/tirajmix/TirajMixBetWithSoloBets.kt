package com.belbetec.playerapp.base.db.entity.tirajmix

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the solo bets whose betId matches this bet's dbCheckoutBetId, or an empty list when none
 * do.
 */
data class TirajMixBetWithSoloBets(
  @Embedded
  val bet: TirajMixCheckoutBetEntity,

  @Relation(
    parentColumn = "dbCheckoutBetId",
    entityColumn = "betId"
  )
  val soloBets: List<TirajMixCheckoutDetailsSoloBetEntity>
)
