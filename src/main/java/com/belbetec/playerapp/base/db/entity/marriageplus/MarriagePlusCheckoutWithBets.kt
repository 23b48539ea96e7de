/*
 * Room loads a checkout-details row together with every bet row whose checkoutId equals its own,
 * or an empty list when none match.
 */
package com.belbetec.playerapp.base.db.entity.marriageplus

import androidx.room.Embedded
import androidx.room.Relation

data class MarriagePlusCheckoutWithBets(
  @Embedded
  val checkout: MarriagePlusCheckoutDetailsEntity,

  @Relation(
    parentColumn = "checkoutId",
    entityColumn = "checkoutId",
    entity = MarriagePlusCheckoutBetEntity::class
  )
  val bets: List<MarriagePlusCheckoutBetEntity>
)
