package com.belbetec.playerapp.base.db.entity.tirajmix

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the solo bets whose tirajMixBetId matches this bet's, or an empty list when none do.
 */
data class TirajMixBetWithSoloBets(
  @Embedded
  val bet: TirajMixCheckoutBetEntity,

  @Relation(
    parentColumn = "tirajMixBetId",
    entityColumn = "tirajMixBetId"
  )
  val soloBets: List<TirajMixCheckoutDetailsSoloBetEntity>
)
