/*
 * Pairs one checkout record with its list of bets, each carrying its solo bets.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

data class TirajMixCheckoutWithBets(
    val checkout: TirajMixCheckoutDetailsEntity,
    val bets: List<TirajMixBetWithSoloBets>
)
