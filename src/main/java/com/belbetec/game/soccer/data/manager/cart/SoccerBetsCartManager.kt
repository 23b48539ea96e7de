/*
 * Declares the cart contract for three bet kinds, solo, booster and combo, each with its own cart
 * state, icon amount and count flows. State a caller may need to read at once is a StateFlow with
 * a current value: the bet lists, wagers, combo multiplier, flex option and insurance status. The
 * rest are plain Flows that must be collected. Edits are ordinary calls, but bulk removals, adding
 * a booster recommendation and applying checkout responses are suspend functions, so they need a
 * coroutine.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption
import com.belbetec.game.soccer.screen.home.presets.PresetBet
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBet
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutResponse
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SoccerBetsCartManager {

    val soloCartState: Flow<CartState>
    val boosterCartState: Flow<CartState>
    val comboCartState: Flow<CartState>

    val soloCartIconState: Flow<CartAmount>
    val boosterCartIconState: Flow<CartAmount>
    val comboCartIconState: Flow<CartAmount>

    val betsInCart: Flow<List<CartBet>>

    val soloBetsNumber: Flow<Int>
    val soloBetsSum: Flow<BigDecimal>
    val soloPossiblePayout: Flow<BigDecimal>
    val soloBets: StateFlow<List<SoccerBet>>
    val soloBetsReadyToCheckout: StateFlow<List<SoccerBet>>

    val boosterBetsNumber: Flow<Int>
    val boosterBetsSum: Flow<BigDecimal>
    val boosterBetWager: StateFlow<BigDecimal>
    val boosterNumbers: StateFlow<List<SoccerBoosterNumberBet>>

    val comboBetItemsNumber: Flow<Int>
    val comboBetItemsReadyToCheckout: StateFlow<List<SoccerComboBetItem>>
    val comboBetWager: StateFlow<BigDecimal>
    val comboBetMultiplier: StateFlow<BigDecimal>
    val comboBetPossiblePayout: Flow<BigDecimal>
    val comboBetItems: StateFlow<List<SoccerComboBetItem>>
    val comboFlexOption: StateFlow<SoccerComboFlexOption>
    val comboFlexOptions: Flow<List<SoccerComboFlexOption>>
    val comboInsuranceStatus: StateFlow<ComboInsuranceStatus>
    /**
     * Nullable, so collectors must also handle the state with no receipt.
     */
    val comboCheckedOutReceiptInfo: Flow<ComboCheckedOutReceipt?>
    val isInsuranceStatusFetching: StateFlow<Boolean>

    /**
     * Emits nullable events carrying a mutable consumed flag that collectors can check and set.
     */
    val firstBetAdded: Flow<FirstBetEvent?>

    fun addOrRemoveBet(odd: OddInfo)
    fun addPresetBet(presetBet: PresetBet)
    /**
     * Suspend overload taking a recommendation bet and optional points; the non-suspend overload
     * below takes a stored booster bet and a number string.
     */
    suspend fun addBoosterNumberBet(
        bet: LotoFootRecommendationBet,
        points: BigDecimal?,
    )
    fun reAddBet(bet: SoccerBet)
    fun setComboBetWager(wager: BigDecimal)
    fun deleteBet(bet: SoccerBet)
    fun addBoosterNumberBet(bet: SoccerBoosterBet, number: String)
    fun deleteBoosterNumbersBet(bet: SoccerBoosterCartItem.Numbers)
    fun deleteBoosterNumberBet(bet: SoccerBoosterCartItem.Number)
    suspend fun removeAllBoosterBets()
    suspend fun removeAllComboBets()
    suspend fun removeAllSoloBetsExceptBetsWithChangedOdds()
    fun removeAcceptedAndExpiredBets()
    fun clearNonCheckoutableBets()
    fun editBet(soccerBet: SoccerBet, value: BigDecimal)
    fun editBoosterBet(soccerBet: SoccerBoosterCartItem.Number, number: String, value: BigDecimal)
    /**
     * A null value is allowed here, unlike in editBet and editBoosterBet.
     */
    fun editComboBet(comboBet: SoccerComboBetWager, value: BigDecimal?)
    fun clearCart()
    fun clearReceiptInfo()
    fun onComboBetItemActionPressed(odd: SoccerComboBetItem)
    /**
     * Accepts null, so callers may pass no flex option.
     */
    fun onFlexOptionSelected(newSelectedFlexOption: SoccerComboFlexOption?)
    /**
     * Overloaded by response type, with SoccerCheckoutResponse here and
     * SoccerComboCheckoutResponse in the next overload; both suspend.
     */
    suspend fun applyCheckoutResult(response: SoccerCheckoutResponse)
    suspend fun applyCheckoutResult(response: SoccerComboCheckoutResponse)
    fun destroy()
}
