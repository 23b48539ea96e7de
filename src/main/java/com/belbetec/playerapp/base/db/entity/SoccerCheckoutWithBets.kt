/*
 * Groups one SoccerCheckoutDetailsEntity with a list of SoccerCheckoutBetEntity bets.
 */
package com.belbetec.playerapp.base.db.entity

data class SoccerCheckoutWithBets(
    val checkout: SoccerCheckoutDetailsEntity,
    val bets: List<SoccerCheckoutBetEntity>
)
