/*
 * Maps the booster checkout flow stage and its bets to a cart screen state. Only the
 * completed-checkout stage looks at bet statuses; both picking stages always give PickingBets.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity

internal fun SoccerBetsCartManagerImpl.boosterCartState(
  bets: List<SoccerBoosterCheckoutInfoBetEntity>,
  screenFlowStage: SoccerBoosterCartFlowStage
): CartState {
  return when (screenFlowStage) {
    SoccerBoosterCartFlowStage.CheckoutIsComplete -> {
      if (bets.isEmpty()) {
        CartState.PickingBets
      } else {
        // Order matters: all accepted wins first, then any changed odds, then any other non-null
        // status. Bets with no checkout info at all fall through to PickingBets.
        if (bets.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED }) {
          CartState.AllBetsAreAccepted
        } else if (bets.any { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED }) {
          CartState.HasBetsWithChangedOdds
        } else if (bets.any { it.checkoutInfo?.betStatus != null }) {
          CartState.HasUnacceptedOdds("")
        } else {
          CartState.PickingBets
        }
      }
    }
    SoccerBoosterCartFlowStage.PickingNumbers -> CartState.PickingBets
    SoccerBoosterCartFlowStage.SelectingDraws -> CartState.PickingBets
  }
}
