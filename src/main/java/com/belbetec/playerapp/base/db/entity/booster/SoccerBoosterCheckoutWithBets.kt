/*
 * Bundles one checkout's details with the list of its bet entities.
 */
package com.belbetec.playerapp.base.db.entity.booster

data class SoccerBoosterCheckoutWithBets(

    val checkout: SoccerBoosterCheckoutDetailsEntity,

    val bets: List<SoccerBoosterCheckoutBetEntity>,

    )
