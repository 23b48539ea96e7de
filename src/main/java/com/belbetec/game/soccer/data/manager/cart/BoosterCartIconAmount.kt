/*
 * Picks the badge for the booster cart icon from the bets and the current screen stage. A
 * completed checkout always shows zero, and both picking stages follow the same rules.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity

internal fun SoccerBetsCartManagerImpl.boosterCartIconAmount(
  bets: List<SoccerBoosterCheckoutInfoBetEntity>,
  screenFlowStage: SoccerBoosterCartFlowStage
): CartAmount = when (screenFlowStage) {
  SoccerBoosterCartFlowStage.CheckoutIsComplete -> CartAmount.Bets(0, false, false)
  SoccerBoosterCartFlowStage.PickingNumbers -> {
    // Active bets with no checkout info count as new. For example, two such bets give Bets(2),
    // which wins over any status the other bets have.
    bets.count { it.checkoutInfo == null && it.active }.let {
      if (it > 0) {
        CartAmount.Bets(it, false, false)
      } else if (bets.isNotEmpty() && bets.any { bet -> bet.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED }) {
        CartAmount.Attention
      } else if (bets.isNotEmpty() && bets.all { bet -> bet.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED }) {
        CartAmount.AllAccepted
      } else {
        CartAmount.Bets(0, false, false)
      }
    }
  }
  SoccerBoosterCartFlowStage.SelectingDraws -> {
    bets.count { it.checkoutInfo == null && it.active }.let {
      if (it > 0) {
        CartAmount.Bets(it, false, false)
      } else if (bets.isNotEmpty() && bets.any { bet -> bet.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED }) {
        CartAmount.Attention
      } else if (bets.isNotEmpty() && bets.all { bet -> bet.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED }) {
        CartAmount.AllAccepted
      } else {
        CartAmount.Bets(0, false, false)
      }
    }
  }
}
