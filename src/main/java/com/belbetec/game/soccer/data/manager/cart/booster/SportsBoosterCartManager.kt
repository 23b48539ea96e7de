/*
 * Declares the soccer booster cart contract as reactive streams for cart contents, totals,
 * selected draws, agreement, checkout state, failures and flow stage, plus commands that act on
 * the cart. Callers collect the flows for state and call the functions to change it. The StateFlow
 * members always hold a readable current value, while failure is a SharedFlow, which has no
 * current value and is collected as events.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.soccer.data.manager.cart.BoosterHandlerVisibilityState
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SportsBoosterCartManager {

    val boosterShowHandle: Flow<BoosterHandlerVisibilityState>
    val isBoosterCheckoutEnabled: Flow<Boolean>
    val boosterBets: StateFlow<List<SoccerBoosterCartItem>>
    val cartSum: Flow<BigDecimal>
    val isNoBets: Flow<Boolean>
    val selectedDraws: Flow<List<SoccerBoosterDrawConfig>>
    val agreementAccepted: Flow<Boolean>
    val checkoutViewState: StateFlow<SoccerCheckoutViewState>
    val checkoutInProgress: StateFlow<Boolean>
    val failure: SharedFlow<SoccerCheckoutFailure>
    val flowStage: StateFlow<SoccerBoosterCartFlowStage>

    /**
     * Null is a valid state, because updateBoosterBetPrototype accepts a null bet.
     */
    val boosterBetPrototype: StateFlow<SoccerBoosterBet?>
    val defaultWager: StateFlow<BigDecimal>

    /**
     * These streams carry database entity types, unlike boosterBets, which carries
     * SoccerBoosterCartItem values.
     */
    val boosterNumberBetsFromDao: StateFlow<List<SoccerBoosterNumberBet>>
    val boosterBetsFromDao: StateFlow<List<SoccerBoosterBet>>
    val boosterCheckoutInfoBetsFromDao: StateFlow<List<SoccerBoosterCheckoutInfoBet>>
    val boosterBetsReadyToCheckout: StateFlow<List<SoccerBoosterNumberBet>>

    fun reloadLotteries()
    /**
     * Takes whole LotteryItem objects, not ids, while selectedDraws emits SoccerBoosterDrawConfig
     * values.
     */
    fun selectDrawsIds(ids: List<LotteryItem>)
    fun startCheckout()
    fun startInitialEditing()
    fun switchFlowStage(flow: SoccerBoosterCartFlowStage)
    fun updateBoosterBetPrototype(bet: SoccerBoosterBet?)
}
