/*
 * Chooses the combo cart icon badge. Items already in the combo take priority, and new items only
 * show as a count when none of those combo items has checkout info.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

/**
 * Cart state on a button is derived from [SoccerComboBetItem.checkoutInfo]; bets without a [SoccerComboBetItem.checkoutInfo] are counted as new bets in the cart.
 * */
internal fun SoccerBetsCartManagerImpl.comboCartIconState(
  bets: List<SoccerComboBetItem>,
  insuranceStatus: ComboInsuranceStatus
): CartAmount {
  val newBetsInCartCount =
    bets.count { it.checkoutInfo == null && it.active }
  val betsThatExistsOnBackend: List<SoccerComboBetItem> = bets.filter { it.isInCombo }

  // Attention covers any combo item with checkout info when not all of them are accepted. Bets
  // also carries whether insurance is available and whether more than one item is in the combo.
  return if (betsThatExistsOnBackend.isNotEmpty() && betsThatExistsOnBackend.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED }) {
    CartAmount.AllAccepted
  } else if (betsThatExistsOnBackend.any { it.checkoutInfo != null }) {
    CartAmount.Attention
  } else if (newBetsInCartCount > 0) {
    CartAmount.Bets(
      newBetsInCartCount,
      insuranceStatus is ComboInsuranceStatus.Available,
      betsThatExistsOnBackend.size > 1
    )
  } else {
    CartAmount.Bets(0, false, false)
  }
}
